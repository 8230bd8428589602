/*
 * Stand-in for timehop's sticky-headers-recyclerview StickyRecyclerHeadersDecoration (the 0.4.3
 * aar is built on the android.support RecyclerView): draws each header above the first row of its
 * group (headers scroll with the rows here instead of sticking).
 */
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    @SuppressWarnings("rawtypes")
    private final StickyRecyclerHeadersAdapter adapter;

    @SuppressWarnings("rawtypes")
    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean startsGroup(int position) {
        if (position < 0 || position >= adapter.getItemCount() || adapter.getHeaderId(position) < 0) return false;
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        // Each call creates, binds, measures and lays out a new header view, for every row offset
        // and every draw; the library keeps built header views in a cache instead.
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
        adapter.onBindHeaderViewHolder(holder, position);
        View view = holder.itemView;
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(ViewGroup.getChildMeasureSpec(width, 0, ViewGroup.LayoutParams.MATCH_PARENT),
                ViewGroup.getChildMeasureSpec(height, 0, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only a top offset is given, to a group's first row; the library also handles horizontal
        // and reversed layouts.
        outRect.set(0, startsGroup(position) ? header(parent, position).getMeasuredHeight() : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsGroup(position)) continue;
            View header = header(parent, position);
            canvas.save();
            canvas.translate(0, child.getTop() - header.getMeasuredHeight());
            header.draw(canvas);
            canvas.restore();
        }
    }
}
