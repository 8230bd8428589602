/*
 * Row holder that shows the first two texts of a ChartRow side by side in txt1 and txt2.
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

public class PsIxPxContent1 extends BaseViewHolder.BaseItemHolder<ChartRow> {

    @BindView(R.id.txt1)
    protected TextView txt1;
    @BindView(R.id.txt2)
    protected TextView txt2;

    public PsIxPxContent1(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_px_content1);
        // Binding reads itemView, so it must follow the super call that inflates the row layout.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(int index, ChartRow item) {
        super.bind(index, item);

        // Text positions 0 and 1 of the row go to txt1 and txt2 in that order.
        txt1.setText(item.getText(0));
        txt2.setText(item.getText(1));
    }
}
