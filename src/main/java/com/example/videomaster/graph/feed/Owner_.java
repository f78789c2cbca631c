/*
 * Empty class, distinct from Owner, with no members.
 */
package com.example.videomaster.graph.feed;

public class Owner_ {}
