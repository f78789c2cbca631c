/*
 * Runs after the pending layout pass because it is posted to the title view. A positive title
 * width sizes the card via setCardWidth; otherwise one FallbackWidthRunnable is posted for a later
 * attempt.
 */
package com.example.videomaster.quotes.adapter;

class WidthRunnable implements Runnable {
    final QuotesCategoriesAdapter adapter;
    final QuotesCategoriesAdapter.QuotesCategoryViewHolder holder;
    final int position;

    WidthRunnable(QuotesCategoriesAdapter quotesCategoriesAdapter, QuotesCategoriesAdapter.QuotesCategoryViewHolder quotesCategoryViewHolder, int i) {
        this.adapter = quotesCategoriesAdapter;
        this.holder = quotesCategoryViewHolder;
        this.position = i;
    }

    @Override
    public void run() {
        int width = this.holder.binding.titleText.getWidth();
        if (width > 0) {
            this.adapter.setCardWidth(this.holder.binding.cardView, width, this.position);
        } else {
            this.holder.binding.titleText.post(new FallbackWidthRunnable(this));
        }
    }
}
