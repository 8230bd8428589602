/*
 * Shows grocery shop entities as rows inflated from item_grocery_list, and each holder fills in
 * the name, address and a formatted distance. The click listener set on the adapter is handed to
 * each holder when that holder is created. The holder reports the row's view and the position it
 * was last bound to.
 */
package net.zalralia.elmedex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.NumberFormatter;
import com.elmedex.linemanshared.data.model.api.grocery.GroceryShopEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter listing grocery shops.
 */

public class GroceryShopAdapter extends RecyclerView.Adapter<GroceryShopAdapter.ShopViewHolder> {

    private List<GroceryShopEntity> shops;
    private OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Row holder whose position field is written by bind and reported on click, so it reflects the
     * last bind rather than the row's live adapter position.
     */
    public class ShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public int position;
        public OnItemClickListener listener;
        @BindView(R.id.item_groceryImage_sdv)
        SimpleDraweeView logoImg;
        @BindView(R.id.item_groceryShopTitle_tv)
        LmTextView shopNameTv;
        @BindView(R.id.item_groceryShopDistance_tv)
        LmTextView distanceTv;
        @BindView(R.id.item_groceryShopAddr_tv)
        LmTextView addressTv;

        public ShopViewHolder(View view, OnItemClickListener click) {
            super(view);
            listener = click;
            itemView.setOnClickListener(this);
            // ButterKnife.bind fills the @BindView fields; they are null until it runs.
            ButterKnife.bind(this,view);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(itemView, position);
            }
        }

        private void bind(int pos,GroceryShopEntity entity){
            position = pos;
            shopNameTv.setText(entity.getName());
            addressTv.setText(entity.getAddress());

            float distance = (float) entity.getDistanceFromCurrent() / 1000f;
            distance = (float) Math.round(distance * 10) / 10;
            if (distance > 5) {
                distance = Math.round(distance);
            }
            // The int cast applies before the division, so a raw value of 2345.7 becomes 2345,
            // then 2345 / 1000f = 2.345, which NumberFormatter then formats.
            distanceTv.setText(NumberFormatter.INSTANCE.formatDistance(context,(int)entity.getDistanceFromCurrent() / 1000f));
        }
    }
    public GroceryShopAdapter(Context context ){
        this.context = context;
        // Starting with an empty list lets getItemCount work before setShops is called.
        shops = new ArrayList<>();
    }

    /**
     * Holders copy the listener when they are created, so holders that already exist keep the one
     * they were given.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * A null list keeps the current one; any other list is stored as given, not copied, and is
     * shown after the notify below.
     */
    public void setShops(List<GroceryShopEntity> shops){
        if (shops != null){
            this.shops = shops;
        }
        notifyDataSetChanged();
    }

    public List<GroceryShopEntity> getShops(){
        return shops;
    }

    public GroceryShopEntity getShop(int position){
        if(shops != null) {
            return shops.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grocery_list, parent, false);
        return new ShopViewHolder(view,itemClickListener);
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder,int position){
        // The position is handed to the holder here, and it becomes the index that the holder's
        // clicks report.
        holder.bind(position,shops.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
