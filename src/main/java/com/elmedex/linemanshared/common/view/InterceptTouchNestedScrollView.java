/*
 * Extends NestedScrollView so that sideways drags reach its children instead of scrolling it
 * vertically. The touch-down point is kept in downX and downY, and each move is compared with it
 * to choose between intercepting and passing on.
 */
package com.elmedex.linemanshared.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class InterceptTouchNestedScrollView
    extends NestedScrollView
{
    /**
     * Minus one marks that no gesture is in progress; it is reset on ACTION_UP.
     */
    public float downX = -1;
    public float downY = -1;

    public InterceptTouchNestedScrollView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }


    // Lets mostly horizontal drags of at least 30px pass to the children.
    @Override
    public final boolean onInterceptTouchEvent( MotionEvent event )
    {
        boolean result = true;
        final float curX = event.getX();
        final float curY = event.getY();
        switch ( event.getAction() )
        {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                result = super.onInterceptTouchEvent( event );
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs( downX - curX );
                float moveY = Math.abs( downY - curY );
                // Example: down at (100,100), move to (140,110) gives moveX 40 and moveY 10, so
                // the move is horizontal and at least 30, and false lets the child keep the touch.
                if ( moveX - moveY > 0.f )
                {
                    if ( moveX >= 30.0f )
                        result = false;
                    else
                        result = super.onInterceptTouchEvent( event );
                }
                else
                {
                    result = super.onInterceptTouchEvent( event );
                }
                break;
            // No break here, so after resetting the down point the event also goes to the parent
            // class's handling below.
            case MotionEvent.ACTION_UP:
                downX = -1;
                downY = -1;
            default:
                result = super.onInterceptTouchEvent( event );

        }

        return result;
    }
}
