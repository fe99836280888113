// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served by any registry): a view that draws its default
// ball-pulse indicator, three dots that grow and shrink in turn, for as long as it is shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF888888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = getWidth() / 12f;
        float radius = Math.min((getWidth() - spacing * 2) / 6f, getHeight() / 2f);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // each dot pulses over 750 ms, a third of a pulse after the one before it
            float phase = ((now + i * 250) % 750) / 750f;
            float scale = 0.3f + 0.7f * Math.abs(1 - 2 * phase);
            float cx = radius + i * (2 * radius + spacing);
            canvas.drawCircle(cx, getHeight() / 2f, radius * scale, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
