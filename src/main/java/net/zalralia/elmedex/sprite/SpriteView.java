/*
 * Animates a sprite sheet. While running, the step runnable advances the frame, redraws and posts
 * itself again, and onDraw cuts the current frame's cell out of the sheet and stretches it over
 * the view. Stopping returns to the still frame. Taps reach the touch listener through the view's
 * click listener.
 */
package net.zalralia.elmedex.sprite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Plays a sprite sheet: while running it steps through the frames, else it shows its still frame.
 * A tap is handed to the touch listener.
 */
public class SpriteView extends View {

    public interface SpriteTouchListener {
        void onTouchView(View view);
    }

    private final SpriteConfig config;
    private final int stillFrame;
    private int frame;
    private boolean running;
    private SpriteTouchListener touchListener;
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Wraps at frameCount. The delay is 1000 / fps ms, e.g. 83 ms at 12 fps, and it is a
            // full second when fps is 0 or less.
            frame = (frame + 1) % config.frameCount;
            invalidate();
            postDelayed(this, 1000L / Math.max(1, config.fps));
        }
    };

    public SpriteView(Context context, SpriteConfig config, int stillFrame) {
        super(context);
        this.config = config;
        this.stillFrame = stillFrame;
        this.frame = stillFrame;
        setOnClickListener(v -> {
            if (touchListener != null) touchListener.onTouchView(v);
        });
    }

    public void setTouchListener(SpriteTouchListener listener) {
        this.touchListener = listener;
    }

    public void setRunning(boolean running) {
        // Skipping an unchanged state and removing the callback first keep a single chain of
        // posted steps.
        if (this.running == running) return;
        this.running = running;
        removeCallbacks(step);
        if (running && config != null && config.frameCount > 0) {
            post(step);
        } else {
            frame = stillFrame;
            invalidate();
        }
    }

    public void release() {
        removeCallbacks(step);
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null || config.sheet == null || config.sheet.isRecycled()) return;
        int w = config.sheet.getWidth() / config.columns;
        int h = config.sheet.getHeight() / config.rows;
        // Frame 6 of a 4 x 3 sheet is column 2, row 1; the modulo on rows wraps frames that lie
        // past the sheet.
        int col = frame % config.columns;
        int row = (frame / config.columns) % config.rows;
        src.set(col * w, row * h, col * w + w, row * h + h);
        dst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(config.sheet, src, dst, null);
    }
}
