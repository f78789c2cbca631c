/*
 * Empty class with no fields or methods, distinct from the User model.
 */
package com.example.videomaster.graph.StoryDetails;

public class User_ {}
