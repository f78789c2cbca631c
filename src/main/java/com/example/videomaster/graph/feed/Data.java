/*
 * Holds only an empty non-static inner class User; neither type carries data.
 */
package com.example.videomaster.graph.feed;

public class Data {

    public class User {}
}
