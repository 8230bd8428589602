/*
 * Shows up to six price details of a CourierPriceItem side by side, one per cell, and hides cells
 * without a detail. ButterKnife binds the six cells, the constructor collects them in fixed order,
 * and bind walks that list so the detail at index i always lands in cell i+1.
 */
package net.zalralia.elmedex.view.postal.compareprice.component.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.pricing.data.courier.CourierPriceDetail;
import com.elmedex.parcel.features.pricing.data.courier.CourierPriceItem;

import java.util.ArrayList;

public class PsIxPxTableSize extends BaseViewHolder.BaseItemHolder<CourierPriceItem> {

    @BindView(R.id.cell1)
    protected ViewGroup cell1;
    @BindView(R.id.cell2)
    protected ViewGroup cell2;
    @BindView(R.id.cell3)
    protected ViewGroup cell3;
    @BindView(R.id.cell4)
    protected ViewGroup cell4;
    @BindView(R.id.cell5)
    protected ViewGroup cell5;
    @BindView(R.id.cell6)
    protected ViewGroup cell6;
    /**
     * Order matches cell1 to cell6; bind relies on this index mapping.
     */
    private final ArrayList<ViewGroup> cells = new ArrayList<>();

    public PsIxPxTableSize(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_px_size);
        ButterKnife.bind(this, itemView);
        // Must follow ButterKnife.bind, or six null cells would be added.
        cells.add(cell1);
        cells.add(cell2);
        cells.add(cell3);
        cells.add(cell4);
        cells.add(cell5);
        cells.add(cell6);
    }

    @Override
    public void bind(int index, CourierPriceItem item) {
        super.bind(index, item);

        // With four details, cells 1 to 4 are shown and 5 and 6 set GONE; with eight, only the
        // first six are shown and the rest are dropped.
        for(int i = 0; i < cells.size(); i++){
            if(i < item.getItems().size()){
                cells.get(i).setVisibility(View.VISIBLE);
                // Each list element is cast to CourierPriceDetail, so any other element type
                // throws here.
                bindCell(cells.get(i), (CourierPriceDetail) item.getItems().get(i));
            } else {
                cells.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Expects three TextView children at positions 0, 1 and 2: label, unit, then price in
     * parentheses followed by the escaped sign character.
     */
    private void bindCell(ViewGroup cell, CourierPriceDetail detail){
        ((TextView)cell.getChildAt(0)).setText(detail.getLabel());
        ((TextView)cell.getChildAt(1)).setText(detail.getUnit());
        ((TextView)cell.getChildAt(2)).setText("(" + detail.getPrice() + "\u0e3f)");
    }
}
