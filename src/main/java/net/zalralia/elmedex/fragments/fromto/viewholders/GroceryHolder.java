/*
 * Binds the shopping-list block of the form: the name or its hint, one inflated row per goods
 * item, and the pickers for location and items. bind hands the items to showGoodsItems, which
 * rebuilds the rows from scratch. It then passes the place and the items to bindLocation and
 * bindItems with the row position.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData;

import java.util.ArrayList;

import net.zalralia.elmedex.fragments.fromto.BaseFromToFragment;

public class GroceryHolder extends BaseFromToViewHolder {
    @BindView(R.id.groceryForm_root_relativeLayout)             public RelativeLayout rootRelativeLayout;
    @BindView(R.id.groceryForm_name_textView)                   public LmTextView nameTextView;
    @BindView(R.id.groceryForm_nameHint_textView)               public LmTextView nameHintTextView;
    @BindView(R.id.groceryForm_goodsRowRoot_linearLayout)       public LinearLayout goodsRowRootLinearLayout;
    @BindView(R.id.groceryForm_itemsArrow_imageView)            public ImageView arrowImageView;
    @BindView(R.id.groceryForm_itemsDetails_textView)           public LmTextView itemsDetailTextView;

    @BindView(R.id.groceryForm_itemEdit_textView)               public LmTextView itemEditTextView;
    @BindView(R.id.groceryForm_itemRoot_relativeLayout)         RelativeLayout mShoppingListRootRelativeLayout;

    public GroceryHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(BaseFromToFragment fragment, FormData data, int position) {
        // A null name counts as empty and shows the hint, and the hidden name view keeps whatever
        // it held before.
        if (data.getName() != null && !data.getName().isEmpty()) {
            nameTextView.setVisibility(View.VISIBLE);
            nameHintTextView.setVisibility(View.GONE);
            setFieldText(nameTextView, data.getName());
        }
        else {
            nameTextView.setVisibility(View.GONE);
            nameHintTextView.setVisibility(View.VISIBLE);
        }

        showGoodsItems(fragment.getActivity(), data.getOrderItems());

        // A location is built only when a place id exists; otherwise null goes to bindLocation
        // with the null id, and latitude and longitude are never read.
        LatLng latLng = null;
        if (data.getPlaceId() != null) {
            latLng = new LatLng(data.getLat(), data.getLng());
        }
        bindLocation(fragment, rootRelativeLayout, data.getPlaceId(), latLng, position);
        // The items are bound to both the list area and the edit link, so either tap works with
        // the same items and position.
        bindItems(fragment, mShoppingListRootRelativeLayout, data.getOrderItems(), position);
        bindItems(fragment, itemEditTextView, data.getOrderItems(), position);
    }


    public void showGoodsItems(Context context, ArrayList<GoodsItemData> items) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Rows from an earlier bind of this recycled holder are removed first; otherwise they
        // would pile up.
        goodsRowRootLinearLayout.removeAllViews();

        // A null list and an empty list both show the details prompt and arrow and hide the edit
        // link.
        if (items == null || items.size() == 0) {
            itemEditTextView.setVisibility(View.GONE);
            itemsDetailTextView.setVisibility(View.VISIBLE);
            arrowImageView.setVisibility(View.VISIBLE);
        }
        else {
            itemEditTextView.setVisibility(View.VISIBLE);
            itemsDetailTextView.setVisibility(View.GONE);
            arrowImageView.setVisibility(View.GONE);

            for (int i = 0; i < items.size(); i++) {
                GoodsItemData goodsItemData = items.get(i);
                // The row is inflated without attaching so the parent's layout params apply, and
                // it is added explicitly below.
                View goodsRow = inflater.inflate(R.layout.order_form_item_goods_row, goodsRowRootLinearLayout, false);
                LmTextView nameTextView = goodsRow.findViewById(R.id.goodsRow_name_textView);
                LmTextView quantityTextView = goodsRow.findViewById(R.id.goodsRow_quantity_textView);

                nameTextView.setText(goodsItemData.getName());
                // Appending an empty string turns the int quantity into text; setText with a bare
                // int would read it as a string resource id.
                quantityTextView.setText(goodsItemData.getQuantity()+"");

                // Only the last row hides its divider: with 3 items, rows 0 and 1 keep it and row
                // 2 hides it.
                if (i == items.size()-1) {
                    goodsRow.findViewById(R.id.goodsRow_line_view).setVisibility(View.GONE);
                }

                goodsRowRootLinearLayout.addView(goodsRow);
            }
        }
    }

}
