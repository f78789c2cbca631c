package com.example.videomaster.graph.DetailsHighlight;

/**
 * Empty class with no fields, constructors or methods to call.
 */
public class Candidate {
}
