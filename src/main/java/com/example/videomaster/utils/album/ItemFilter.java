/*
 * A generic one-method test that returns a boolean for a single item.
 */
package com.example.videomaster.utils.album;

public interface ItemFilter<T> {

    boolean accept(T item);
}
