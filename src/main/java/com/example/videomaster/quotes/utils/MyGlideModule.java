/*
 * Extends Glide's AppGlideModule without overriding anything, so it changes no setting.
 */
package com.example.videomaster.quotes.utils;

public class MyGlideModule extends com.bumptech.glide.module.AppGlideModule

{
}
