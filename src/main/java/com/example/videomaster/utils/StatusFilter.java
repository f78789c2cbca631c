package com.example.videomaster.utils;

import com.example.videomaster.model.WhatsAppStatus;
import com.example.videomaster.quotes.model.Quotes;

/**
 * Matches WhatsApp statuses and quotes. All other item types fail the test.
 */
final class StatusFilter extends h.a0.d.j_2 implements h.a0.c.l_2 {
    public static final StatusFilter INSTANCE = new StatusFilter();
    StatusFilter() {
        super(1);
    }
    @Override
    public Object a(Object p1) {
        return this.matchesStoryType(p1);
    }
    /**
     * True only for WhatsAppStatus or Quotes instances. Null gives false.
     */
    public final boolean matchesStoryType(Object item) {
        return item instanceof WhatsAppStatus || item instanceof Quotes;
    }
}
