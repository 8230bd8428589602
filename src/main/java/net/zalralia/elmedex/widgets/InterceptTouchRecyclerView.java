/*
 * A RecyclerView that claims a move only when it is mostly horizontal and at least 100 px from the
 * touch-down point, and declines every other move outright. Down events record the start point in
 * startX and startY, and up events clear it. Both still pass through to RecyclerView's own
 * interception. After a claim, resetHandler posts a one-second reset of the start point, and at
 * most one reset is pending at a time.
 */
package net.zalralia.elmedex.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

public class InterceptTouchRecyclerView extends RecyclerView {
    private float startX        = -1;
    private float startY        = -1;
    private Handler resetHandler = null;

    public InterceptTouchRecyclerView(Context context) {
        super(context);
    }

    public InterceptTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A mostly horizontal drag of at least 100 px is intercepted; any other
     * move is not intercepted.
     *
     * @param event
     * @return true if this RecyclerView will handle this touch event
     *          else false.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        float dx = -1;
        float dy = -1;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                dx = Math.abs(startX - x);
                dy = Math.abs(startY - y);

                Timber.tag("InterceptTouchRecyclerView").d("dx: %s, dy: %s", dx, dy);

                // For example, a down at (0,0) and a move at (120,40) give dx 120 and dy 40, so
                // the move is claimed. A move at (80,10) fails because dx is below 100. Equal dx
                // and dy count as horizontal.
                if (dx - dy >= 0 && dx >= 100) {
                    // reset the start point one second after intercepting
                    if (resetHandler == null) {
                        resetHandler = new Handler();
                        resetHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                startX = startY = -1;
                                resetHandler = null;
                            }
                        }, 1000);
                    }
                    return true;
                }
                // Moves that fail the test return false directly, so the superclass never sees
                // them and cannot start its own scroll from them.
                return false;
            // Clears the start point, then falls through to default and on to the superclass.
            case MotionEvent.ACTION_UP:
                startX = startY = -1;
            default:
                break;
        }

        return super.onInterceptTouchEvent(event);
    }


}
