/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.example.videomaster.createquote.model;

public class Model_Liked_Templates {
}
