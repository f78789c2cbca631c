/*
 * Declares an empty class; its instances store nothing.
 */
package com.example.videomaster.createquote.model;

public class Model_Template_Quotes {
}
