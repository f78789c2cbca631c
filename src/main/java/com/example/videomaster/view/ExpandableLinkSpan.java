/*
 * Clickable span for one SpanRange inside an ExpandableTextView. A click passes the range's text
 * to the text view's onLinkClickListener.onLabelClick when one is set. Drawing uses a fixed colour
 * with no underline.
 */
package com.example.videomaster.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ExpandableLinkSpan extends ClickableSpan {
    final ExpandableTextContent.SpanRange span;

    final ExpandableTextView textView;

    public ExpandableLinkSpan(ExpandableTextView textView, ExpandableTextContent.SpanRange spanRange) {
        this.textView = textView;
        this.span = spanRange;
    }

    @Override
    public void onClick(View widget) {
        if(textView.onLinkClickListener != null){
            textView.onLinkClickListener.onLabelClick(span.getText());
        }
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFFF43B70);
        ds.setUnderlineText(false);
    }
}
