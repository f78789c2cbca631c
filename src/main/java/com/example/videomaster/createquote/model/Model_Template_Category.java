/*
 * Declares an empty class with no members of its own.
 */
package com.example.videomaster.createquote.model;

public class Model_Template_Category {
}
