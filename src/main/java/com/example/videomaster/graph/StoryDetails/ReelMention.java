/*
 * Empty class used as the element type of Item's reel mention list.
 */
package com.example.videomaster.graph.StoryDetails;

public class ReelMention {}
