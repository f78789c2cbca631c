/*
 * Lets JavaScript in a WebView pass key/value pairs back to the app, once an instance has been
 * added to the WebView as a JavaScript interface.
 */
package com.example.videomaster.model;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class MyBridge {
    Context context;
    /**
     * These are static, so every instance shares them, and each call replaces the last pair.
     */
    private static String lastKey, lastValue;

    public MyBridge(Context context) {
        this.context = context;
    }

    /**
     * The annotation makes this method callable from page JavaScript. It shows the key and value
     * in a short toast and then keeps them as the latest pair.
     */
    @JavascriptInterface
    public void saveData(String key, String value) {
        Toast.makeText(context,key+" "+value,Toast.LENGTH_SHORT).show();
        lastKey = key;
        lastValue = value;
    }
}
