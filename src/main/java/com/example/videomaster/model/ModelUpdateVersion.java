/*
 * Declares an empty model type with no fields or methods.
 */
package com.example.videomaster.model;

public class ModelUpdateVersion{
}
