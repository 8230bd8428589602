/*
 * Shows a list of recent addresses in a RecyclerView and reports taps on them. setRecentItems
 * supplies the list, and onCreateViewHolder inflates a row holder that carries the current click
 * listener. onBindViewHolder fills the row's text views from the RecentData at that position and
 * hides any view whose value is empty. A tap calls the listener with the row view and the position
 * stored at bind time, which callers can pass to getRecentItem.
 */
package net.zalralia.elmedex.adapters.addresses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.order.RecentData;

import java.util.ArrayList;
import java.util.List;

public class RecentAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: it starts empty and setRecentItems ignores null, so getItemCount can call size
     * directly.
     */
    private List<RecentData> recentItems = new ArrayList<>();

    private OnRecentItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindRecentItem((RecentViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Each holder copies the listener when it is created, so a new listener reaches only rows
     * inflated after this call.
     */
    public void setItemClickListener(OnRecentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * The caller's list is kept by reference, not copied. A null argument keeps the current list
     * but still refreshes the views.
     */
    public void setRecentItems(List<RecentData> recentItems) {
        if (recentItems != null) {
            this.recentItems = recentItems;
        }
        notifyDataSetChanged();
    }

    public RecentData getRecentItem(int position) {
        if (recentItems != null) {
            return recentItems.get(position);
        } else {
            return null;
        }
    }

    public RecentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View packageItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_place_recent, parent, false);
        return new RecentViewHolder(packageItem, itemClickListener);
    }

    public void bindRecentItem(RecentViewHolder holder, int position) {

        final RecentData item = recentItems.get(position);
        // A null entry leaves the recycled holder with the text, visibility and position from its
        // previous binding.
        if (item != null) {
            holder.position = position;
            setTextOrHide(holder.memoTv, item.getAddressMemo());
            setTextOrHide(holder.nameTv, item.getName());
            setFormattedOrHide(holder.phoneTv, item.getPhone());

            if (item.getAddress() != null) {
                // The address is split on colons into a title and an address line, e.g. "Home : 12
                // Main St" shows "Home" and "12 Main St". Any parts after the second are dropped.
                // Text with no colon hides the title and shows the whole string, untrimmed, as the
                // address line.
                final String[] address = item.getAddress().split(":");
                if (address.length > 1) {
                    setTextOrHide(holder.titleTv, address[0].trim());
                    setTextOrHide(holder.addressTv, address[1].trim());
                } else {
                    setTextOrHide(holder.titleTv, null);
                    setTextOrHide(holder.addressTv, address[0]);
                }
            } else {
                setTextOrHide(holder.titleTv, null);
                setTextOrHide(holder.addressTv, null);
            }
        }
    }

    private void setTextOrHide(LmTextView tv, final String text) {
        if (text == null || text.isEmpty()) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    private void setFormattedOrHide(LmTextView tv, final String text) {
        if (text == null || text.isEmpty()) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // The phone number gets a " : " prefix, e.g. "081" is shown as " : 081".
            tv.setText(String.format(" : %s", text));
        }
    }


    @Override
    public int getItemCount() {
        return recentItems.size();
    }

    public static class RecentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.itemSearch_placeName_tv)
        public LmTextView titleTv;
        @BindView(R.id.itemSearch_recent_tv)
        public LmTextView recentTv;
        @BindView(R.id.itemSearch_address_tv)
        public LmTextView addressTv;
        @BindView(R.id.itemSearch_memo_tv)
        public LmTextView memoTv;
        @BindView(R.id.itemSearch_name_tv)
        public LmTextView nameTv;
        @BindView(R.id.itemSearch_phone_tv)
        public LmTextView phoneTv;

        /**
         * Set on each bind, so onClick reports the position of the item this holder last
         * displayed.
         */
        public int position;

        public OnRecentItemClickListener itemClickListener;

        public RecentViewHolder(View itemView, OnRecentItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // recentTv is made visible once here, and binding never changes it.
            recentTv.setVisibility(View.VISIBLE);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick(itemView, position);
            }
        }
    }


    /**
     * Interface used to notify fragments or other parent ui elements that a
     * recent address item has been clicked.
     */
    public interface OnRecentItemClickListener {
        void onItemClick(View view, int position);
    }


}
