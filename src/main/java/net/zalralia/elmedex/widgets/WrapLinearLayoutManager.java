/*
 * A LinearLayoutManager that lets a RecyclerView wrap its content when the width and height are
 * not both EXACTLY. onMeasure measures items one by one along the scroll axis and sums their
 * sizes. If the total fits the available space, it sets the measured size to that total plus
 * padding; otherwise it falls back to the standard measurement. measuredSize is shared state:
 * cacheChildSize seeds it with a default size, measureChild overwrites it with each item's
 * decorated size plus margins, and setOrientation zeroes it when the axis changes.
 */
package net.zalralia.elmedex.widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapLinearLayoutManager extends LinearLayoutManager {

    /**
     * Index 0 holds a width and index 1 a height. The values persist between measure passes.
     */
    private final int[] measuredSize = new int[2];
    /**
     * The seed size along the scroll axis used before any item has been measured.
     */
    private int defaultSize = 100;
    private boolean measureDone;

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public static int unspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Wrapping is skipped only when both modes are EXACTLY; for example, an EXACTLY width with
        // an AT_MOST height still wraps.
        final boolean measureSpecModeIsExactly = widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY;
        final int unspecified = unspecifiedSpec();

        int width = 0;
        int height = 0;

        // Both dimensions fixed: nothing to wrap.
        if (measureSpecModeIsExactly) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        } else {
            boolean isVertical = getOrientation() == RecyclerView.VERTICAL;
            cacheChildSize(widthSize, heightSize, isVertical);
            // The recycler's scrap views are cleared before items are fetched by position for
            // measuring.
            recycler.clear();

            final int nbOfItem = state.getItemCount();

            final int visibleItemCount = getItemCount();

            // The loop runs over the adapter's item count, while nbOfItem comes from the layout
            // state.
            for (int i = 0; i < visibleItemCount; i++) {
                if (isVertical) {
                    // Only items below the state's item count are measured; in other steps the
                    // last value in measuredSize is added again.
                    if (!measureDone && i < nbOfItem) {
                        measureChild(recycler, i, widthSpec, unspecified, measuredSize);
                    }
                    // For example, three 40 px items against a height size of 200 total 120, which
                    // fits. Five 50 px items reach 200 on the fourth item and stop the loop. With
                    // a height spec size of 0, the first item already stops the loop.
                    height += measuredSize[1];
                    if (i == 0) {
                        // The cross-axis size is taken from the first item only.
                        width = measuredSize[0];
                    }
                    if (height >= heightSize) {
                        break;
                    }
                } else {
                    if (!measureDone && i < nbOfItem) {
                        measureChild(recycler, i, unspecified, heightSpec, measuredSize);
                    }
                    width += measuredSize[0];
                    if (i == 0) {
                        height = measuredSize[1];
                    }
                    if (width >= widthSize) {
                        break;
                    }
                }
            }
            // When the sum fits, each EXACTLY dimension keeps its spec size and each other
            // dimension uses the sum plus padding; for example, 120 plus 8 top and 8 bottom
            // padding gives 136.
            if ((isVertical && height < heightSize)
                    || (!isVertical && width < widthSize)
                    ) {
                setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight(),
                        heightMode == View.MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom()
                );
            } else {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        }
    }

    private void cacheChildSize(int widthSize, int heightSize, boolean isVertical) {
        // The seed is written only while both entries are 0. A vertical list gets the available
        // width and a 100 px height; a horizontal list gets a 100 px width and the available
        // height.
        if (measuredSize[0] == 0 && measuredSize[1] == 0) {
            if (isVertical) {
                measuredSize[0] = widthSize;
                measuredSize[1] = defaultSize;
            } else {
                measuredSize[0] = defaultSize;
                measuredSize[1] = heightSize;
            }
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // LinearLayoutManager's constructor calls setOrientation before this class's field
        // initializers run, so measuredSize can still be null here.
        if (measuredSize != null) {
            // Only a value different from getOrientation() clears the cache, so the next measure reseeds it for
            // the new axis.
            if (getOrientation() != orientation) {
                // invalidate the cached size
                measuredSize[0] = 0;
                measuredSize[1] = 0;
            }
        }
        super.setOrientation(orientation);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // getChildMeasureSpec subtracts padding, margins and decoration insets from the given spec
        // and applies the item's layout width; the scroll flag allows the item to be sized freely
        // along the scrolling axis.
        int childWidthSpec = getChildMeasureSpec(
                widthSpec,
                getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin + getLeftDecorationWidth(view) + getRightDecorationWidth(view),
                p.width,
                canScrollHorizontally()
        );
        int childHeightSpec = getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin + getTopDecorationHeight(view) + getBottomDecorationHeight(view), p.height, canScrollVertically());
        view.measure(childWidthSpec, childHeightSpec);

        // Get decorated measurements
        measuredDimension[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;
        // The view is handed back to the recycler right after measuring; only its size is kept.
        recycler.recycleView(view);
    }
}
