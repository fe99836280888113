// Stand-in for alxrm's AudioWaveView (rm.com.audiowave, not served by any registry): a view that draws one rounded
// chunk per value of the data it is given, as tall as the value, in the wave colour up to the progress and paler
// after it; it reads its attributes through the library's kept R (rm.com.audiowave.R).
package rm.com.audiowave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AudioWaveView extends View {
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF chunk = new RectF();
    private final float chunkWidth;
    private final float chunkSpacing;
    private final float chunkRadius;
    private final float chunkHeight;
    private final float minChunkHeight;
    private final float progress;
    private byte[] scaledData = new byte[0];

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioWaveView);
        chunkWidth = a.getDimension(R.styleable.AudioWaveView_chunkWidth, 2 * dp);
        chunkSpacing = a.getDimension(R.styleable.AudioWaveView_chunkSpacing, dp);
        chunkRadius = a.getDimension(R.styleable.AudioWaveView_chunkRadius, dp);
        chunkHeight = a.getDimension(R.styleable.AudioWaveView_chunkHeight, 0);
        minChunkHeight = a.getDimension(R.styleable.AudioWaveView_minChunkHeight, 2 * dp);
        progress = a.getFloat(R.styleable.AudioWaveView_progress, 0);
        int color = a.getColor(R.styleable.AudioWaveView_waveColor, 0xFF000000);
        a.recycle();
        playedPaint.setColor(color);
        restPaint.setColor(color);
        restPaint.setAlpha(Math.round(playedPaint.getAlpha() * 0.5f));
    }

    /** The data is already scaled: one value per chunk, its size (0 to 127) giving the chunk's height. */
    public void setScaledData(byte[] data) {
        scaledData = data.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int fit = (int) ((getWidth() - getPaddingLeft() - getPaddingRight() + chunkSpacing) / (chunkWidth + chunkSpacing));
        int count = Math.min(fit, scaledData.length);
        float maxHeight = chunkHeight > 0 ? chunkHeight : getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int played = Math.round(count * progress / 100f);
        for (int i = 0; i < count; i++) {
            int value = Math.abs(scaledData[i * scaledData.length / count]);
            float height = Math.max(minChunkHeight, maxHeight * Math.min(value, 127) / 127f);
            float left = getPaddingLeft() + i * (chunkWidth + chunkSpacing);
            chunk.set(left, centerY - height / 2, left + chunkWidth, centerY + height / 2);
            canvas.drawRoundRect(chunk, chunkRadius, chunkRadius, i < played ? playedPaint : restPaint);
        }
    }
}
