/*
 * Makes a second attempt at measuring the title, one message later than WidthRunnable. A positive
 * width sizes the card to it; otherwise the card is sized as if the text were 800 dp wide.
 */
package com.example.videomaster.quotes.adapter;

import com.example.videomaster.globals.Globals;

class FallbackWidthRunnable implements Runnable {
    final WidthRunnable widthRunnable;

    FallbackWidthRunnable(WidthRunnable widthRunnable2) {
        this.widthRunnable = widthRunnable2;
    }

    @Override
    public void run() {
        int width = this.widthRunnable.holder.binding.titleText.getWidth();
        if (width <= 0) {
            width = this.widthRunnable.holder.binding.titleText.getWidth();
            if (width <= 0) {
                // With textWidth = dpToPx(800) the card ends up dpToPx(800) + dpToPx(70) wide.
                this.widthRunnable.adapter.setCardWidth(this.widthRunnable.holder.binding.cardView, Globals.dpToPx(800.0), this.widthRunnable.position);
                return;
            }
        }
        this.widthRunnable.adapter.setCardWidth(this.widthRunnable.holder.binding.cardView, width, this.widthRunnable.position);
    }
}
