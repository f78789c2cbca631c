// Stand-in for the Tooltip library (com.tooltip): a text bubble in a PopupWindow just below its
// anchor view, with an optional arrow pointing up at the anchor.
package com.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The tooltip always opens below the anchor, centred on it. The library's builder also takes a
 * gravity to place the tooltip above or beside the anchor, and this builder has no such option.
 */
public final class Tooltip {
    private final View anchor;
    private final PopupWindow popup;

    private Tooltip(Builder builder) {
        anchor = builder.anchor;
        Context context = anchor.getContext();
        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        text.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(builder.backgroundColor);
        bubble.setCornerRadius(builder.cornerRadius);
        text.setBackground(bubble);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        if (builder.arrowEnabled) {
            int size = Math.round(8 * context.getResources().getDisplayMetrics().density);
            content.addView(new Arrow(context, builder.backgroundColor), new LinearLayout.LayoutParams(2 * size, size));
        }
        content.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
    }

    public void show() {
        if (anchor.getWindowToken() == null || popup.isShowing()) return;
        popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - popup.getContentView().getMeasuredWidth()) / 2;
        popup.showAsDropDown(anchor, x, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    /** A triangle in the bubble's colour, pointing up. */
    private static final class Arrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Arrow(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static final class Builder {
        private final View anchor;
        private boolean arrowEnabled = true;
        private int backgroundColor = Color.DKGRAY;
        private float cornerRadius;
        private int padding;
        private String text = "";
        private int textColor = Color.WHITE;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setArrowEnabled(boolean arrowEnabled) {
            this.arrowEnabled = arrowEnabled;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
