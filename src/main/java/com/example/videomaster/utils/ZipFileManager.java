package com.example.videomaster.utils;

/**
 * Declares no fields or methods; only the type exists.
 */
public class ZipFileManager {
}
