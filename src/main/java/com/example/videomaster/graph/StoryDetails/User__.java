/*
 * Another empty class, declaring no fields and no methods at all.
 */
package com.example.videomaster.graph.StoryDetails;

public class User__ {}
