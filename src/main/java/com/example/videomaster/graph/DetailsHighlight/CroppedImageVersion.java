/*
 * Empty class that declares no state and no behaviour of its own.
 */
package com.example.videomaster.graph.DetailsHighlight;

public class CroppedImageVersion {
}
