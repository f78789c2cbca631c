/*
 * Declares an empty class; instances hold no state of their own.
 */
package com.example.videomaster.createquote.model;

public class ModelTemplateQuotes {
}
