/*
 * Empty class in the Highlight package; it declares no fields.
 */
package com.example.videomaster.graph.Highlight;

public class CoverMedia {
}
