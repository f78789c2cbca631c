/*
 * No members are declared, so instances carry no state at all.
 */
package com.example.videomaster.graph.DetailsHighlight;

public class VideoVersion_ {
}
