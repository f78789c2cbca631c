/*
 * Declares a class with no fields or methods beyond those of Object.
 */
package com.example.videomaster.createquote.model;

public class ModelTempBitmap {
}
