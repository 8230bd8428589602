/*
 * Shows a list of recent memos, one row each with the memo text and its creation time.
 * createMemoViewHolder inflates a row and wraps it in a RecentViewHolder that carries the current
 * click listener. bindItemViewHolder then fills that holder from the memo at the given position
 * and records the position, so a tap on the row reports it. setMemos replaces the list and
 * refreshes every row.
 */
package net.zalralia.elmedex.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.base.presentation.formatter.DateFormatter;
import com.elmedex.linemanshared.data.model.api.order.RecentMemoData;

import java.util.ArrayList;
import java.util.List;

public class RecentMemoAdapter extends RecyclerView.Adapter<RecentMemoAdapter.ItemClickViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setMemos supplies a list.
     */
    private List<RecentMemoData> memos = new ArrayList<>();
    private RecentMemoAdapter.OnItemClickListener itemClickListener;

    @NonNull
    @Override
    public ItemClickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMemoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemClickViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(RecentMemoAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The listener is fixed when the holder is built, so calling setOnItemClickListener later
     * affects only holders created afterwards.
     */
    static class ItemClickViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        /**
         * Written by bindMemo on every bind, so a recycled holder reports the row it shows now.
         */
        public int position;
        public RecentMemoAdapter.OnItemClickListener listener;

        public ItemClickViewHolder(View v,
                                   RecentMemoAdapter.OnItemClickListener listener) {
            super(v);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            if (listener != null) {
                listener.onItemClick(itemView, position);
            }
        }
    }

    /**
     * ButterKnife.bind fills titleTv and dateTv from the row view passed in.
     */
    static class RecentViewHolder extends ItemClickViewHolder {
        @BindView(R.id.item_recentMemoTitle_textView)
        public TextView titleTv;
        @BindView(R.id.item_recentMemoDate_textView)
        public TextView dateTv;

        public RecentViewHolder(View v, RecentMemoAdapter.OnItemClickListener listener) {
            super(v, listener);
            ButterKnife.bind(this, v);
        }
    }


    public RecentMemoAdapter.ItemClickViewHolder createMemoViewHolder(ViewGroup parent, int viewType) {
        View memoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_memo, parent, false);
        return new RecentMemoAdapter.RecentViewHolder(memoView, itemClickListener);
    }

    public void bindItemViewHolder(RecentMemoAdapter.ItemClickViewHolder itemHolder, int position) {
        // The cast holds because createMemoViewHolder only ever builds a RecentViewHolder,
        // whatever the view type.
        bindMemo((RecentMemoAdapter.RecentViewHolder) itemHolder, position);
    }

    public void setMemos(List<RecentMemoData> memos) {
        // A null list keeps the current memos but still refreshes the rows.
        if (memos != null) {
            this.memos = memos;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return memos.size();
    }

    public void bindMemo(RecentMemoAdapter.RecentViewHolder holder, int position) {
        RecentMemoData memo = memos.get(position);
        holder.position = position;
        holder.titleTv.setText(memo.getMemo());
        // createdAt is multiplied by 1000 as a long before formatting, so an int value cannot
        // overflow; for example 1,500 becomes 1,500,000.
        holder.dateTv.setText(DateFormatter.INSTANCE.format(1000L * memo.getCreatedAt()));
    }
}
