/*
 * Shows caption text with each #tag and @mention turned into its own span, and switches between a
 * short and a full line limit when tapped. setContent finds the tags with LINK_PATTERN and records
 * them in an ExpandableTextContent. It then builds a SpannableString with one ExpandableLinkSpan
 * per tag, resets the limit to collapsedLines and posts an ExpandableTextLineRunnable. A tap
 * changes currentLines and posts the same runnable. The listener fields are only stored here, and
 * the span and the runnable each receive this view.
 */
package com.example.videomaster.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Caption text that shows collapsedLines lines until tapped, with its #tags and @mentions as
 * links. The content status is 0 when the text fits, 1 when collapsed and 2 when expanded.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final Pattern LINK_PATTERN = Pattern.compile("[#@][\\w.]+");

    int collapsedLines = 2;
    /**
     * Takes collapsedLines' value of 2 only because that field is declared first; if the two lines
     * were swapped, this would start at 0.
     */
    int currentLines = collapsedLines;
    int lineCount;
    ContentStatusListener expandStateListener;
    LabelClickListener onLinkClickListener;
    private final ExpandableTextContent content = new ExpandableTextContent();

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Lets clickable spans in the text receive taps; without a link movement method, spans are
        // drawn but ignore touches.
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only when the text is longer than the collapsed limit: with lineCount 5
                // and collapsedLines 2, currentLines goes 2, 5, 2 on successive taps, and a
                // lineCount of 0 never toggles.
                if (lineCount > collapsedLines) {
                    currentLines = currentLines < lineCount ? lineCount : collapsedLines;
                    post(new ExpandableTextLineRunnable(ExpandableTextView.this));
                }
            }
        });
    }

    public void setContent(String text) {
        // Null is shown as empty text, which has no matches and so gets no spans.
        if (text == null) {
            text = "";
        }
        List<ExpandableTextContent.SpanRange> links = new ArrayList<>();
        Matcher matcher = LINK_PATTERN.matcher(text);
        while (matcher.find()) {
            links.add(new ExpandableTextContent.SpanRange(matcher.start(), matcher.end(), matcher.group()));
        }
        content.setText(text);
        content.setLinks(links);

        SpannableString spannable = new SpannableString(text);
        for (ExpandableTextContent.SpanRange range : content.getLinks()) {
            // EXCLUSIVE_EXCLUSIVE keeps each span on its matched characters even if text is later
            // inserted at its edges.
            spannable.setSpan(new ExpandableLinkSpan(this, range), range.getStart(), range.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // New text always starts collapsed, whatever state the previous text was left in.
        currentLines = collapsedLines;
        setText(spannable);
        post(new ExpandableTextLineRunnable(this));
    }

    public void setOnLabelClickListener(LabelClickListener listener) {
        this.onLinkClickListener = listener;
    }

    public void setOnContentStatusChangeListener(ContentStatusListener listener) {
        this.expandStateListener = listener;
    }

    public interface LabelClickListener {
        void onLabelClick(String label);
    }

    public interface ContentStatusListener {
        void onContentStatusChange(int status);
    }
}
