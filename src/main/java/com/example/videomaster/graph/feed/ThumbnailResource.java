/*
 * Empty class used as the element type of Node's thumbnail resource list.
 */
package com.example.videomaster.graph.feed;

public class ThumbnailResource {}
