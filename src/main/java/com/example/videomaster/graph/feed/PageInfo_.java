/*
 * Empty class, distinct from PageInfo, with no members of its own.
 */
package com.example.videomaster.graph.feed;

public class PageInfo_ {}
