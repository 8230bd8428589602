/*
 * Sets the title of the order's action row from the order's cancelable flag: a cancelable order
 * gets the cancelable text, any other order the with-courier text.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.linecorp.linemanth.R;

import net.zalralia.elmedex.view.postal.detail.PsPackageDetailFragmentData;

/** Last row of an order's detail: what the user can still do with the order. */
public class PsIxOdAction extends BaseViewHolder.BaseItemHolder<PsPackageDetailFragmentData> {

    public PsIxOdAction(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_od_action);
    }

    @Override
    public void bindData(int position, PsPackageDetailFragmentData data) {
        // The text is chosen again on every bind, so a reused holder shows the current order.
        // getOrder is dereferenced at once and must not be null here.
        int text = data.getOrder().isCancelable() ? R.string.order_action_cancelable : R.string.order_action_with_courier;
        ((TextView) itemView.findViewById(R.id.txtTitle)).setText(text);
    }
}
