/*
 * Class with an empty body, holding no data for tray entries.
 */
package com.example.videomaster.graph.Highlight;

public class Tray {
}
