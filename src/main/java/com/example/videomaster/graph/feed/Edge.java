/*
 * Empty class used as the element type in EdgeOwnerToTimelineMedia's edges list.
 */
package com.example.videomaster.graph.feed;

public class Edge {}
