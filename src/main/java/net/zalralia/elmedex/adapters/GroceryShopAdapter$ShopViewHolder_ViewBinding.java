/*
 * Fills the four view fields of a grocery shop row from the row's view tree and clears them again
 * on unbind. Each lookup throws when the id is absent or the view has a different type. A layout
 * change that drops or retypes one of these views therefore fails when the holder is built, not
 * later.
 */
package net.zalralia.elmedex.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class GroceryShopAdapter$ShopViewHolder_ViewBinding implements Unbinder {
    private GroceryShopAdapter.ShopViewHolder target;

    public GroceryShopAdapter$ShopViewHolder_ViewBinding(GroceryShopAdapter.ShopViewHolder target, View source) {
        this.target = target;

        target.logoImg = Utils.findRequiredViewAsType(source, R.id.item_groceryImage_sdv, "field 'logoImg'", SimpleDraweeView.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.item_groceryShopTitle_tv, "field 'shopNameTv'", LmTextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.item_groceryShopDistance_tv, "field 'distanceTv'", LmTextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.item_groceryShopAddr_tv, "field 'addressTv'", LmTextView.class);
    }

    @Override
    public void unbind() {
        GroceryShopAdapter.ShopViewHolder target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoImg = null;
        target.shopNameTv = null;
        target.distanceTv = null;
        target.addressTv = null;
    }
}
