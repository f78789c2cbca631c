/*
 * Empty class with no fields or methods, separate from Node and Node_.
 */
package com.example.videomaster.graph.feed;

public class Node__ {}
