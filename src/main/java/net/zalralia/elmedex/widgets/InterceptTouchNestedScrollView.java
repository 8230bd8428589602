package net.zalralia.elmedex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that lets its children keep horizontal drags.
 */
public class InterceptTouchNestedScrollView extends NestedScrollView {

    private float startX =  -1;
    private float startY =  -1;


    public InterceptTouchNestedScrollView(Context context) {
        super(context);
    }

    public InterceptTouchNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A mostly horizontal drag of at least 30 px is left to the children;
     * everything else goes to the default NestedScrollView handling.
     *
     * @param event
     * @return true if this NestedScrollView will handle this touch event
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

                // Strictly greater, so a diagonal tie stays with the scroll view. With dx 40 and
                // dy 10 this returns false, and super does not see the move.
                if (dx - dy > 0 && dx >= 30) {
                    return false;
                }
                break;
            // No timer resets the start point here; only ACTION_UP does.
            case MotionEvent.ACTION_UP:
                startX = startY = -1;
            default:
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
