/*
 * Declares an empty class that holds no data and defines no behaviour.
 */
package com.example.videomaster.graph.feed;

public class FeedTimeline {}
