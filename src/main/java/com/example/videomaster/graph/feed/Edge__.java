/*
 * Empty class used as the element type in EdgeMediaToComment's edges list.
 */
package com.example.videomaster.graph.feed;

public class Edge__ {}
