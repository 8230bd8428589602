/*
 * RecyclerView adapter for restaurant promotion banners, where each row is a single image loaded
 * from the banner's URL. setPromoBanners swaps the list and redraws, and getItemCount reports zero
 * while no list is set. bindViewHolder records the row position in the holder so that its click
 * handler can pass it to the listener. The listener is handed to each holder as it is created, so
 * it should be set before the list first lays out.
 */
package net.zalralia.elmedex.fragments.restaurants.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantPromoBannerData;

import java.util.List;

public class RestaurantPromoBannerAdapter extends RecyclerView.Adapter {

    /**
     * Null until setPromoBanners is called, or after null is passed; getItemCount then returns 0,
     * so bindViewHolder is not reached.
     */
    private List<RestaurantPromoBannerData> promoBanners;

    private OnPromoBannerClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void setClickListener(OnPromoBannerClickListener listener) {
        this.clickListener = listener;
    }

    public void setPromoBanners(List<RestaurantPromoBannerData> promoBanners) {
        // Stored by reference, so later changes to the caller's list appear only after another
        // notify call.
        this.promoBanners = promoBanners;
        notifyDataSetChanged();
    }

    public ViewHolder createBannerViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_restaurant_promo, parent, false);
        return new ViewHolder(view, clickListener);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        RestaurantPromoBannerData data = promoBanners.get(position);

        // Kept for onClick; a recycled holder overwrites it on each bind.
        holder.position = position;

        // Without a URL the image view is cleared.
        if (data.getUrl() != null) {
            Uri uri = Uri.parse(data.getUrl());
            holder.mImageView.setImageURI(uri);
        } else {
            holder.mImageView.setImageURI((Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so before setPromoBanners the adapter shows no rows.
        return promoBanners == null ? 0 : promoBanners.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.restaurant_promo_simpleDraweeView)
        SimpleDraweeView mImageView;

        public int position;
        public OnPromoBannerClickListener listener;

        public ViewHolder(View itemView, OnPromoBannerClickListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Captured once, so changing the adapter's listener later does not reach holders that
            // already exist.
            this.listener = listener;
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(this.itemView, position);
            }
        }
    }

    public interface OnPromoBannerClickListener {
        void onItemClick(View view, int position);
    }
}
