/*
 * Empty class with no fields, so it maps no JSON keys.
 */
package com.example.videomaster.graph.feed;

public class Dimensions {}
