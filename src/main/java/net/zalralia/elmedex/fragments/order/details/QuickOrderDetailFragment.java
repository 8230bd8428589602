/*
 * Shows the detail screen for a quick delivery order, with sender, recipient, delivery memo and
 * who pays. When no order data came with the screen, onViewCreated asks the base to load it.
 * Otherwise it takes the order id from that data and fills the views through populateViews. That
 * method lets the base draw the shared parts before binding the sender, the recipients, the memo
 * and the payer. populateViews and getSenderName read orderData and its sender address directly,
 * so both must be set when they run.
 */
package net.zalralia.elmedex.fragments.order.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderFromTo;

import java.util.ArrayList;

public class QuickOrderDetailFragment extends BaseOrderDetailFragment {
    @BindView(R.id.details_fromName_textView)
    LmTextView mFromNameTextView;
    @BindView(R.id.details_fromPhone_textView)
    LmTextView mFromPhoneTextView;
    @BindView(R.id.details_fromAddr_textView)
    LmTextView mFromAddrTextView;
    @BindView(R.id.details_fromAddrDetails_textView)
    LmTextView mFromAddrDetailsTextView;

    @BindView(R.id.details_toName_textView)
    LmTextView mToNameTextView;
    @BindView(R.id.details_toPhone_textView)
    LmTextView mToPhoneTextView;
    @BindView(R.id.details_toAddr_textView)
    LmTextView mToAddrTextView;
    @BindView(R.id.details_toAddrDetails_textView)
    LmTextView mToAddrDetailsTextView;

    @BindView(R.id.details_memoRoot_linearLayout)
    LinearLayout mMemoRootLinear;
    @BindView(R.id.details_memoDesc_textView)
    LmTextView mMemoDescTextView;
    @BindView(R.id.details_payOption_textView)
    LmTextView mPayTextView;

    @Override
    public String getFragmentName() {
        return QuickOrderDetailFragment.class.getSimpleName();
    }

    /**
     * Same argument keys as the grocery screen uses.
     */
    public static QuickOrderDetailFragment newInstance(final String orderId, final OrderData orderData) {
        Bundle arg = new Bundle();
        arg.putString("order_id", orderId);
        arg.putParcelable("order_data", orderData);

        QuickOrderDetailFragment f = new QuickOrderDetailFragment();
        f.setArguments(arg);
        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_details_quick, container, false);
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (orderData == null) {
            loadOrderData();
        } else {
            // The order id is taken from the data itself before the views are filled.
            orderId = orderData.getOrderId();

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
        // The sender name is returned as stored, without removing address text the way the grocery
        // screen does.
        return orderData.getFromAddress().getName();
    }

    @Override
    protected void populateViews() {
        super.populateViews();

        // The sender is bound before the recipients. The memo and payer follow, and the payer line
        // reads the sender and the first recipient again.
        bindFromAddress(orderData.getFromAddress());
        bindToAddresses();
        bindDeliveryMemo(orderData.getDeliveryMemo());
        bindPaymentOption();
    }

    /**
     * Hydrates UI to reflect it's data
     *
     * @param f object containing from address data
     */
    private void bindFromAddress(OrderFromTo f) {
        if (f == null) {
            return;
        }

        // Each sender view is null-checked on its own, so a missing one is skipped while the rest
        // are still filled.
        if (mFromNameTextView != null) {
            mFromNameTextView.setText(f.getName());
        }
        if (mFromPhoneTextView != null) {
            mFromPhoneTextView.setText(f.getPhone());
        }
        if (mFromAddrTextView != null) {
            mFromAddrTextView.setText(f.getAddress());
        }

        // A memo makes the details line visible. Without one nothing is changed, so the line keeps
        // whatever visibility it already had.
        if (f.getAddressMemo() != null && !f.getAddressMemo().isEmpty()) {
            if (mFromAddrDetailsTextView != null) {
                mFromAddrDetailsTextView.setVisibility(View.VISIBLE);
                mFromAddrDetailsTextView.setText(f.getAddressMemo());
            }
        }
    }

    private void bindToAddresses() {
        if (orderData == null) {
            return;
        }

        // to addresses
        if (orderData.getToAddresses() != null) {
            ArrayList<OrderFromTo> toAddresses = orderData.getToAddresses();
            // All recipients write into one set of views; the last non-null one is what stays on
            // screen.
            for (int i = 0; i < toAddresses.size(); i++) {
                OrderFromTo toAddr = toAddresses.get(i);
                bindToAddress(toAddr);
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

        if (toAddr.getAddressMemo() != null && !toAddr.getAddressMemo().isEmpty()) {
            mToAddrDetailsTextView.setVisibility(View.VISIBLE);
            mToAddrDetailsTextView.setText(toAddr.getAddressMemo());
        } else {
            mToAddrDetailsTextView.setText("");
            mToAddrDetailsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Hydrates UI to reflect it's data
     *
     * @param memo memo text
     */
    private void bindDeliveryMemo(String memo) {
        // The memo section is only ever made visible here; a null or empty memo leaves it in
        // whatever state it already had.
        if (memo == null || memo.isEmpty()) {
            return;
        }

        mMemoRootLinear.setVisibility(View.VISIBLE);
        mMemoDescTextView.setText(memo);
    }

    private void bindPaymentOption() {
        final String paymentOption = orderData.getPaymentOption();
        // Case-insensitive match on PAYMENT_FROM shows the sender's name with the sender label;
        // any other value, null included, shows the first recipient, if any, with the recipient
        // label, e.g. "Somchai / " followed by that label.
        if (OrderData.Companion.getPAYMENT_FROM().equalsIgnoreCase(paymentOption)) {
            mPayTextView.setText(orderData.getFromAddress().getName() + " / " + getString(R.string.common_sender));
        } else if (orderData.getToAddresses() != null && !orderData.getToAddresses().isEmpty()) {
            // Only the first recipient is named as payer, even when the order has several.
            mPayTextView.setText(orderData.getToAddresses().get(0).getName() + " / " + getString(R.string.common_recipient));
        }
    }
}
