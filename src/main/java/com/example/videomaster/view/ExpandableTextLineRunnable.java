/*
 * Decides whether an ExpandableTextView should collapse, using the line count of the current
 * layout. If currentLines is below the real count, it reports status 1 and collapses to
 * collapsedLines; otherwise it reports status 2 and shows every line. Text that fits within
 * collapsedLines then also gets status 0. So with 3 lines, collapsedLines 4 and currentLines 5,
 * the listener sees 2 followed by 0.
 */
package com.example.videomaster.view;

class ExpandableTextLineRunnable implements Runnable {
    final ExpandableTextView textView;

    ExpandableTextLineRunnable(ExpandableTextView textView){
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.lineCount = textView.getLineCount();
        ExpandableTextView.ContentStatusListener listener;
        if (textView.currentLines < textView.lineCount) {
            listener = textView.expandStateListener;
            if(listener != null){
                listener.onContentStatusChange(1);
            }

            textView.setLines(textView.collapsedLines);
        } else {
            listener = textView.expandStateListener;
            if (listener != null){
                listener.onContentStatusChange(2);
            }

            textView.setLines(textView.lineCount);
        }
        // text fits into the collapsed height
        if (textView.lineCount <= textView.collapsedLines) {
            listener = textView.expandStateListener;
            if(listener != null) {
                listener.onContentStatusChange(0);
            }
        }
    }

}
