/*
 * Row holder that shows the first text of a ChartRow as a title from the ps_ix_px_title layout.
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

public class PsIxPxTitle extends BaseViewHolder.BaseItemHolder<ChartRow> {

    @BindView(R.id.txtTitle)
    protected TextView txtTitle;

    public PsIxPxTitle(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_px_title);
        // Binding uses itemView, so it must follow the super call.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(int index, ChartRow item) {
        super.bind(index, item);

        // Only text position 0 is read; later positions of the row are ignored.
        txtTitle.setText(item.getText(0));
    }
}
