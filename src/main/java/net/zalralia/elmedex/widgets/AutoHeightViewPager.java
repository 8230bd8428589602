/*
 * A ViewPager that sizes its height to its tallest page and takes horizontal drags away from its
 * children. onMeasure measures every child at its natural height and then fixes the pager at the
 * largest one. onInterceptTouchEvent records the touch-down point in startX and startY, compares
 * each move against it, and claims mostly horizontal drags of at least 50 px. After a claim,
 * resetHandler posts a one-second clearing of the start point. Both touch methods decline every
 * event while the pager has no child views and the current item is 0.
 */
package net.zalralia.elmedex.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import timber.log.Timber;

public class AutoHeightViewPager extends ViewPager {

    private Handler resetHandler  = null;
    /**
     * A value of -1 means no start point is recorded, so a move that arrives without a prior down
     * is measured from (-1, -1).
     */
    private float   startX        =  -1;
    private float   startY        =  -1;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
        Timber.tag("AutoHeightViewPager").d("measureChild # child...");
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The pager's own width spec combined with an unspecified height lets each child
            // report its full natural height, for example 200, 340 and 120 px.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxChildHeight) {
                maxChildHeight = h;
            }
        }
        // With those heights the pager becomes exactly 340 px tall; with no children it becomes 0.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxChildHeight, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no pages, touches are declined so they can reach views underneath.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Never intercepts while there are no pages. Otherwise a mostly horizontal
     * drag of at least 50 px is intercepted by this ViewPager.
     *
     * @param event
     * @return true if this ViewPager will handle this touch event
     *          else false.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        boolean intercept = false;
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

                Timber.tag("AutoHeightViewPager").d("startX: %s, startY: %s", startX, startY);
                Timber.tag("AutoHeightViewPager").d("x: %s, y: %s dx: %s, dy: %s", x, y, Math.abs(startX - x), Math.abs(startY - y));
                Timber.tag("AutoHeightViewPager").d("dx: %s, dy: %s", dx, dy);

                // Because >= is used, equal dx and dy count as horizontal. For example, a down at
                // (100,100) and a move at (160,130) give dx 60 and dy 30, so the drag is
                // intercepted. A move at (130,140) gives dx 30, which is below 50, so it is not.
                if (dx - dy >= 0 && dx >= 50) {
                    intercept = true;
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
                }
                break;
            // Clears the start point and then falls through to default, which only breaks.
            case MotionEvent.ACTION_UP:
                startX = -1;
                startY = -1;
            default:
                break;
        }

        // A move that fails the test may still be claimed by the ViewPager's own drag detection.
        return intercept || super.onInterceptTouchEvent(event);
    }
}
