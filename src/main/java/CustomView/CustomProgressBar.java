/*
 * Draws a circular gauge: a grey 275-degree track arc with a green progress arc over it, both
 * starting at 180 degrees. setProgress stores a percentage and invalidates, so onDraw recomputes
 * the sweep on the next frame.
 */
package CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import garvidor.companyapp.training.R;

public class CustomProgressBar extends View {

    private Paint paintProgress;
    private Paint paint;

    private float progress = 40f;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(R.color.text_hint));

        paintProgress = new Paint();
        paintProgress.setAntiAlias(true);
        paintProgress.setStyle(Paint.Style.STROKE);
        paintProgress.setStrokeWidth(10f);
        paintProgress.setStrokeCap(Paint.Cap.ROUND);
        paintProgress.setColor(getResources().getColor(R.color.green_33ae05));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Subtracting 10 px keeps the 10 px round-capped stroke inside the view bounds.
        int radius = Math.min(width, height) / 2 - 10;
        int centerX = width / 2;
        int centerY = height / 2;

        // Define the angle range of the arc (275 degrees)
        int angleRange = 275;
        // Android measures angles clockwise from 3 o'clock, so the arc starts at 9 o'clock and,
        // 180 + 275 = 455, ends at 95 degrees, just past the bottom.
        int startAngle = 180;

        // Draw the track part of the circle
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                startAngle, angleRange, false, paint);

        // Draw the progress part of the circle
        float progressAngle = (progress / 100) * angleRange;
        // The sweep scales with progress, so 40 gives 0.4 × 275 = 110 degrees; progress is not
        // clamped, and 120 would sweep 330 degrees, beyond the track.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                startAngle, progressAngle, false, paintProgress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

}
