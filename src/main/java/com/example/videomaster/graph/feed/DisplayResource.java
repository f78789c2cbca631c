/*
 * Empty class serving as the element type of Node's display resource list.
 */
package com.example.videomaster.graph.feed;

public class DisplayResource {}
