/*
 * Row holder that puts the first text of a ChartRow into its single text view from the
 * ps_ix_px_description layout.
 */
package net.zalralia.elmedex.view.postal.compareprice.component.chart;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import net.zalralia.elmedex.common.model.ChartRow;

public class PsIxPxDescription extends BaseViewHolder.BaseItemHolder<ChartRow> {

    @BindView(R.id.txt1)
    protected TextView txt1;

    public PsIxPxDescription(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_px_description);
        // Binding uses itemView, so it must follow the super call; txt1 would otherwise stay null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(int index, ChartRow item) {
        super.bind(index, item);
        txt1.setText(item.getText(0));
    }
}
