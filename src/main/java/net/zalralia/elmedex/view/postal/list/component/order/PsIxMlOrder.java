/*
 * Draws one order row in the list and opens its detail screen on tap. OrderItem2 pairs a PsOrder
 * with a flag that marks the final row. bind fills the title, area, handling text and an
 * id-and-date line from the order. It shows a warning icon when the order's icon type is RED, and
 * hides the divider under the last row. The click handler reads the item set by the latest bind.
 */
package net.zalralia.elmedex.view.postal.list.component.order;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.PsOrder;

import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.view.postal.detail.PsOrderDetailActivity;

public class PsIxMlOrder extends BaseViewHolder.BaseItemHolder<PsIxMlOrder.OrderItem2> {

    @BindView(R.id.imgWarning)
    protected View imgWarning;

    @BindView(R.id.txtTitle)
    protected LmTextView txtTitle;

    @BindView(R.id.txt1_1)
    protected LmTextView txt1_1;

    @BindView(R.id.txt1_2)
    protected LmTextView txt1_2;

    @BindView(R.id.txt2)
    protected LmTextView txt2;

    @BindView(R.id.frmBottomLine)
    protected View frmBottomLine;

    /**
     * Row model for this holder; last can change after construction through setLast.
     */
    public static class OrderItem2 {

        private PsOrder order;

        private boolean last;

        public OrderItem2(PsOrder order, boolean last) {
            this.order = order;
            this.last = last;
        }

        public PsOrder getOrder() {
            return order;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }

    public PsIxMlOrder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_ml_order);

        // Binds against itemView, the row inflated by the superclass from ps_ix_ml_order.
        ButterKnife.bind(this, itemView);
    }


    // region EVENT --------------------------------------------------------------------------------------

    @OnClick(R.id.frmBody)
    protected void onFrmBody() {

        // getItem returns the model from the latest bind, so a recycled row opens the order it
        // currently shows.
        Intent i = PsOrderDetailActivity.createIntent(getContext(), getItem().getOrder().getOrderId());
        getContext().startActivity(i);
    }

    // endregion -----------------------------------------------------------------------------------------


    @Override
    public void bind(int pos, OrderItem2 model) {
        super.bind(pos, model);

        txtTitle.setText(getItem().getOrder().getListTitle());
        txt1_1.setText(getItem().getOrder().getAreaLabel());
        txt1_2.setText(getItem().getOrder().getHandleDescription());

        // For order id 42 this reads No. 42 (d), where d is whatever getListPageDate returns.
        txt2.setText("No. " + getItem().getOrder().getOrderId() + " (" + getItem().getOrder().getListPageDate() + ")");

        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without the warning
        // stay aligned.
        if (StringUtils.isEqual(getItem().getOrder().getIconType(), "RED")) {
            imgWarning.setVisibility(View.VISIBLE);
        } else {
            imgWarning.setVisibility(View.INVISIBLE);
        }

        // The last row hides its divider but keeps its height, since INVISIBLE still takes layout
        // space.
        if (getItem().isLast()) {
            frmBottomLine.setVisibility(View.INVISIBLE);
        } else {
            frmBottomLine.setVisibility(View.VISIBLE);
        }
    }
}
