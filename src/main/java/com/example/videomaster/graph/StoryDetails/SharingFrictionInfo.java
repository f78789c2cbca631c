/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.example.videomaster.graph.StoryDetails;

public class SharingFrictionInfo {}
