/*
 * Declares an empty class; it has no fields, so it carries no data.
 */
package com.example.videomaster.graph.StoryDetails;

public class FriendshipStatus {}
