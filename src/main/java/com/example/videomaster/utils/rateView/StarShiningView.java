/*
 * Draws a shine bitmap next to a star bitmap; both are decoded from resources when the view is
 * built. onDraw first places the shine at the star's top-right corner. It then pulls the shine
 * back inside the right and top edges and moves it onto the 45-degree diagonal from the view
 * centre.
 */
package com.example.videomaster.utils.rateView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import bellaren.videostatus.boo.R;

public class StarShiningView extends View {
    private Bitmap starBitmap;
    private Bitmap shiningBitmap;
    private Paint paint;

    private boolean rtl;

    public StarShiningView(Context context) {
        super(context);
        this.loadBitmaps();
    }

    public StarShiningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loadBitmaps();
    }

    public StarShiningView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.loadBitmaps();
    }

    /**
     * Each constructor calls this, so both bitmaps and the paint exist before the first draw.
     */
    private void loadBitmaps() {
        starBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.lib_rate_star);
        shiningBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.lib_rate_shining_right);
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until layout has given the view a size.
        if (getWidth() > 0 && getHeight() > 0) {
            float locationX;

            // 闪亮效果由右上方开始绘制
            locationX = getWidth() / 2.0f + starBitmap.getWidth() / 2.0f;
            float locationY = getHeight() / 2.0f - starBitmap.getHeight() / 2.0f;

            // 超出边缘，修改为贴边绘制
            // 右边贴边绘制
            if (locationX + shiningBitmap.getWidth() > getWidth()) {
                locationX = getWidth() - shiningBitmap.getWidth();
            }
            // 上边贴边绘制
            if (locationY - shiningBitmap.getHeight() < 0) {
                locationY = shiningBitmap.getHeight();
            }

            // With dx = locationX minus centre X and dy = centre Y minus locationY, the larger
            // offset is cut to the smaller one so the point sits on the diagonal. Example: a
            // 100x60 view with a 40x40 star and a 30x30 shine starts at (70,10). The top clamp
            // makes y 30, so dx=20 is greater than dy=0 and x becomes 50.
            if (locationX - getWidth() / 2.0f > getHeight() / 2.0f - locationY) {
                locationX = getWidth() / 2.0f + getHeight() / 2.0f - locationY;
            } else {
                locationY = getHeight() / 2.0f - (locationX - getWidth() / 2.0f);
            }

            // locationY marks the shine's bottom edge, so the bitmap's top is placed one bitmap
            // height above it; the example draws at (50,0).
            canvas.drawBitmap(shiningBitmap, locationX, locationY - shiningBitmap.getHeight(), paint);
        }
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }
}
