/*
 * Declares an empty class with no fields or methods.
 */
package com.example.videomaster.graph.feed;

public class Owner {}
