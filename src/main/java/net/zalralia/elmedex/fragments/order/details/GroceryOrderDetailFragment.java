/*
 * Shows the detail screen for a grocery order. newInstance packs an order id and the order data
 * into the arguments, onCreateView inflates the grocery layout and keeps the inflater, and
 * onViewCreated fills the views only when order data is present. Filling goes through
 * populateViews, which lets the base fill the shared parts, then adds one row per ordered item
 * under the shop name and writes the recipient. The sender name handed to the base is the shop
 * name with its address text cut out. Item rows use the stored inflater, so onCreateView must run
 * before populateViews.
 */
package net.zalralia.elmedex.fragments.order.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderFromTo;
import com.elmedex.linemanshared.data.model.api.order.OrderItem;

import java.util.ArrayList;

public class GroceryOrderDetailFragment extends BaseOrderDetailFragment {
    @BindView(R.id.details_groceryName_textView)
    LmTextView mGroceryNameTextView;
    @BindView(R.id.details_groceryMenuRoot_linearLayout)
    LinearLayout mGroceryMenuRootLinearLayout;

    @BindView(R.id.details_toName_textView)
    LmTextView mToNameTextView;
    @BindView(R.id.details_toPhone_textView)
    LmTextView mToPhoneTextView;
    @BindView(R.id.details_toAddr_textView)
    LmTextView mToAddrTextView;
    @BindView(R.id.details_toAddrDetails_textView)
    LmTextView mToAddrDetailsTextView;

    /**
     * Kept from onCreateView to inflate item rows later; it stays null until that call.
     */
    private LayoutInflater layoutInflater;

    @Override
    public String getFragmentName() {
        return GroceryOrderDetailFragment.class.getSimpleName();
    }

    public static GroceryOrderDetailFragment newInstance(final String orderId, final OrderData orderData) {
        Bundle arg = new Bundle();
        // These two keys are also written by QuickOrderDetailFragment.newInstance.
        arg.putString("order_id", orderId);
        arg.putParcelable("order_data", orderData);

        GroceryOrderDetailFragment f = new GroceryOrderDetailFragment();
        f.setArguments(arg);
        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        layoutInflater = inflater;
        return inflater.inflate(R.layout.fragment_order_details_grocery, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shop's items and the recipient are filled from the order the screen was given.
        if (orderData != null) {
            populateViews();
        }
    }

    /**
     * Returns sender name from data
     *
     * @return sender name if data is valid
     */
    @Override
    protected String getSenderName() {
        // Missing order data yields an empty name instead of null.
        if (orderData == null) {
            return "";
        } else {
            return stripAddressFromName(orderData.getFromAddress());
        }
    }

    /**
     * returns name of a place without address
     *
     * @param fromTo address object
     * @return name from data
     */
    private String stripAddressFromName(OrderFromTo fromTo) {
        // A null sender or an empty name gives an empty string. Otherwise the address text is
        // removed from the name, e.g. name "Fresh Mart 12 Main Rd" with address "12 Main Rd"
        // becomes "Fresh Mart ", and the trailing space stays because nothing is trimmed.
        if (fromTo != null && !TextUtils.isEmpty(fromTo.getName())) {
            return String.valueOf(TextUtils.replace(fromTo.getName(), new String[]{fromTo.getAddress()}, new CharSequence[]{""}));
        } else {
            return "";
        }
    }

    @Override
    protected void populateViews() {
        // The base content comes first, then the grocery parts.
        super.populateViews();

        addMenuItems();
        bindToAddresses();
    }

    private void addMenuItems() {
        if (orderData == null) {
            return;
        }

        if (mGroceryNameTextView != null && mGroceryMenuRootLinearLayout != null) {
            mGroceryNameTextView.setText(orderData.getFromAddress() != null ? orderData.getFromAddress().getName() : "");
            // Clearing earlier rows keeps a repeated populate from appending the item list twice.
            mGroceryMenuRootLinearLayout.removeAllViews();
        }
        // add grocery menu items
        ArrayList<OrderItem> orderItems = orderData.getItems();
        if (orderItems == null) {
            return;
        }
        for (int i = 0; i < orderItems.size(); i++) {
            OrderItem item = orderItems.get(i);
            // Rows are inflated against the menu container with attachToRoot false, so they get
            // its layout params but are only attached by the addView below.
            View v = layoutInflater.inflate(R.layout.order_form_item_goods_row, mGroceryMenuRootLinearLayout, false);
            LmTextView tvName = v.findViewById(R.id.goodsRow_name_textView);
            LmTextView tvQty = v.findViewById(R.id.goodsRow_quantity_textView);

            tvName.setText(item.getDescription());
            // Appending an empty string turns the quantity into text before it is set.
            tvQty.setText(item.getQty() + "");

            // add line view only if it is not last item
            if (i == orderItems.size() - 1) {
                // Only the final row loses its divider, so a list of one item shows no divider at
                // all.
                v.findViewById(R.id.goodsRow_line_view).setVisibility(View.GONE);
            }

            mGroceryMenuRootLinearLayout.addView(v);
        }
    }

    private void bindToAddresses() {
        if (orderData == null) {
            return;
        }

        // to addresses
        if (orderData.getToAddresses() != null) {
            ArrayList<OrderFromTo> toAddresses = orderData.getToAddresses();

            // Every address writes into the same four recipient views, so after the loop they show
            // the last non-null entry.
            for (int i = 0; i < toAddresses.size(); i++) {
                bindToAddress(toAddresses.get(i));
            }
        }
    }

    /**
     * Hydrates UI to reflect it's data
     *
     * @param toAddr object containing to address data
     */
    private void bindToAddress(OrderFromTo toAddr) {
        if (toAddr == null) {
            return;
        }

        mToNameTextView.setText(toAddr.getName());
        mToPhoneTextView.setText(toAddr.getPhone());
        mToAddrTextView.setText(toAddr.getAddress());

        // The details line is only made visible when a memo exists; with none, it is cleared and
        // hidden.
        if (toAddr.getAddressMemo() != null && !toAddr.getAddressMemo().isEmpty()) {
            mToAddrDetailsTextView.setVisibility(View.VISIBLE);
            mToAddrDetailsTextView.setText(toAddr.getAddressMemo());
        } else {
            mToAddrDetailsTextView.setText("");
            mToAddrDetailsTextView.setVisibility(View.GONE);
        }
    }
}
