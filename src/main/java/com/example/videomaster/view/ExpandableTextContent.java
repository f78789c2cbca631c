/*
 * Holds a text and the list of link ranges in it. Each SpanRange keeps a start and end offset plus
 * its own text, which ExpandableLinkSpan hands to the click listener. The constructor takes start
 * before end, and the order of the two is not checked.
 */
package com.example.videomaster.view;

import java.util.List;

public class ExpandableTextContent {
    private String text;
    private List<SpanRange> links;

    public List<SpanRange> getLinks() {
        return this.links;
    }

    public void setText(String str) {
        this.text = str;
    }

    public void setLinks(List<SpanRange> list) {
        this.links = list;
    }

    public static class SpanRange {
        private int end;
        private int start;
        private String text;

        public String getText() {
            return this.text;
        }

        public SpanRange(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }

        public int getEnd() {
            return this.end;
        }

        public int getStart() {
            return this.start;
        }
    }
}
