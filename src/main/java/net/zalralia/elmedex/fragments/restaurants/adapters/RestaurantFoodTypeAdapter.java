/*
 * RecyclerView adapter that lists restaurant categories, each row showing a name and an icon
 * loaded from a URL. setCategories replaces the list and redraws. Each new holder receives the
 * listener that is set at the moment it is created, and it reports clicks with the position
 * recorded when it was bound. Callers can map that position back to a category through
 * getCategory. setClickListener should be called before rows are created, because holders keep the
 * listener they were built with.
 */
package net.zalralia.elmedex.fragments.restaurants.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantCategory;

import java.util.ArrayList;
import java.util.List;

public class RestaurantFoodTypeAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list so getItemCount works before any data arrives; setCategories never
     * stores null here.
     */
    private List<RestaurantCategory> categories = new ArrayList<>();

    private OnFoodTypeClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPromotionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PromotionViewHolder) holder, position);
    }

    public void setClickListener(OnFoodTypeClickListener listener) {
        this.clickListener = listener;
    }

    public void setCategories(List<RestaurantCategory> categories) {
        // A null argument keeps the current list but still triggers a redraw.
        if (categories != null){
            // The caller's list is stored by reference, so later changes to it show only after
            // another notify call.
            this.categories = categories;
        }
        notifyDataSetChanged();
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException, as List.get does.
     */
    public RestaurantCategory getCategory(int position) {

        if (categories != null) {
            return categories.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public PromotionViewHolder createPromotionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category_section, parent, false);
        return new PromotionViewHolder(view, clickListener);
    }

    public void bindViewHolder(PromotionViewHolder holder, int position) {
        bindCategory(holder, position);
    }

    private void bindCategory(PromotionViewHolder holder, int position) {

        RestaurantCategory category = categories.get(position);

        // Stored so onClick can report which row was tapped; a holder recycled for another row
        // gets the new position here.
        holder.position = position;

        holder.mTitleTextView.setText(category.getName());

        // A null icon URL clears the image view.
        if (category.getIconUrl() != null) {
            Uri uri = Uri.parse(category.getIconUrl());
            holder.mFoodTypeImage.setImageURI(uri);
        } else {
            holder.mFoodTypeImage.setImageURI((Uri) null);
        }
    }

    public static class PromotionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.restaurant_foodType_SimpleDraweeView)
        SimpleDraweeView mFoodTypeImage;

        @BindView(R.id.restaurant_title_textView)
        TextView mTitleTextView;

        public int position;

        public OnFoodTypeClickListener listener;

        public PromotionViewHolder(View itemView, OnFoodTypeClickListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The listener is fixed when the holder is built; a later setClickListener on the
            // adapter reaches only holders created afterwards.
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

    /**
     * Receives the tapped row view and its bound position; for example, tapping the third row
     * passes index 2.
     */
    public interface OnFoodTypeClickListener {
        void onItemClick(View view, int position);
    }
}
