/*
 * Declares an empty class; instances hold no state.
 */
package com.example.videomaster.graph.feed;

public class DashInfo {}
