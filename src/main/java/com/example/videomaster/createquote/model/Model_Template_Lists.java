/*
 * Declares a class with no fields or methods; it holds no state.
 */
package com.example.videomaster.createquote.model;

public class Model_Template_Lists {
}
