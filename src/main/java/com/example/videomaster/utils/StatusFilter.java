/*
 * A singleton one-argument predicate that is true for WhatsAppStatus and Quotes items;
 * filterStories passes it to removeAll to drop those items from a list.
 */
package com.example.videomaster.utils;

import com.example.videomaster.model.WhatsAppStatus;
import com.example.videomaster.quotes.model.Quotes;

final class StatusFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final StatusFilter INSTANCE = new StatusFilter();
    StatusFilter() {
        super(1);
    }
    @Override
    public Object invoke(Object p1) {
        return this.matchesStoryType(p1);
    }
    public final boolean matchesStoryType(Object item) {
        return item instanceof WhatsAppStatus || item instanceof Quotes;
    }
}
