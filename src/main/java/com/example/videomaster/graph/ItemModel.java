/*
 * Serializable class that declares no fields and no methods.
 */
package com.example.videomaster.graph;

import java.io.Serializable;

public class ItemModel implements Serializable {
}
