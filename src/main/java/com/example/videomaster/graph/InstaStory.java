/*
 * Abstract class with no members; subclasses inherit only its type.
 */
package com.example.videomaster.graph;

public abstract class InstaStory {
}
