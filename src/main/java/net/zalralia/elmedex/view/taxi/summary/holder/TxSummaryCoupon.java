/*
 * Shows the applied coupon's name in the summary and lets the user either pick a coupon or remove
 * the applied one. The two click handlers split on hasCoupon, which checks only the coupon code,
 * while bind also needs a coupon name before it shows the delete icon. With a code set, the row
 * click is ignored and the icon removes the coupon; with no code, the row opens TxCouponActivity
 * and the icon does nothing.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.view.BaseViewHolders;

import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;
import net.zalralia.elmedex.view.taxi.summary.subview.coupon.TxCouponActivity;

public class TxSummaryCoupon extends BaseViewHolders.ItemViewHolder<TxSummaryPresenter> {

    @BindView(R.id.tx_sm_cell_coupon_text)
    LmTextView coupon;
    @BindView(R.id.tx_sm_cell_coupon_right_icon)
    ImageView rightIcon;

    /**
     * Resolved from Koin when the holder is created.
     */
    private ClickTracker tsTracker = org.koin.java.KoinJavaComponent.get(ClickTracker.class);

    public TxSummaryCoupon(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.tx_sm_cell_tx_coupon);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(int position, TxSummaryPresenter object) {
        super.bind(position, object);
        // Example: a coupon code with an empty name shows the arrow and empty text, yet hasCoupon
        // is true, so the row click does nothing and the icon click removes the code.
        if (StringUtils.isNotEmpty(object.getQuote().getCoupon()) && StringUtils.isNotEmpty(object.getQuote().getCouponName())) {
            rightIcon.setImageResource(R.drawable.tx_delete_s);
            coupon.setText(object.getQuote().getCouponName());
        } else {
            rightIcon.setImageResource(R.drawable.tx_arrow_right);
            coupon.setText("");
        }
    }

    @OnClick(R.id.tx_sm_cell_coupon_layout)
    public void onClickCouponLayout() {
        if (hasCoupon())
            return;

        trackCouponClick();
        Intent i = new Intent(getActivity(), TxCouponActivity.class);
        // Passes the presenter's ref id under the key "intent_ref_id", which the coupon screen
        // must read under the same name.
        i.putExtra("intent_ref_id", item.getRefId());
        getActivity().startActivity(i);
    }

    @OnClick(R.id.tx_sm_cell_coupon_right_icon)
    public void onClickDelete() {
        if (!hasCoupon())
            return;

        // Removing a coupon also blanks the payment method and estimated fare, not just the code
        // and promotion. A blank payment method keeps isConfirmEnabled false until the method is
        // set again.
        item.getQuote().setPaymentMethod("");
        item.getQuote().setEstimatedFare("");

        item.getQuote().setCoupon("");
        item.getQuote().setPromotion(null);
        // notifyDataSetChanged rebinds every cell before the presenter state is set to 2.
        item.getAdapter().notifyDataSetChanged();

        item.setState(2);
    }

    private boolean hasCoupon() {
        return StringUtils.isNotEmpty(item.getQuote().getCoupon());
    }

    private void trackCouponClick() {
        tsTracker.track(new ClickTracker.ClickEvent(
                TSClickTarget.COUPON,
                TSScreen.TAXI_TRIP_SUM
        ));
    }

}
