/*
 * Maps the price chart's integer view types to row holders; PsPriceChartPresenter.fillAdapter adds
 * rows under these same constants, so both must agree.
 */
package net.zalralia.elmedex.view.postal.compareprice.component.chart;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.linemanshared.common.view.BaseViewHolder;

/** Makes the price chart's row holders by view type. */
public class PsPriceChartDelegate implements BaseViewHolder.ViewHolderFactory {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_TABLE = 1;
    public static final int TYPE_DESCRIPTION = 2;
    public static final int TYPE_CONTENT = 3;

    @Override
    public BaseViewHolder.BaseItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TABLE:
                return new PsIxPxTableSize(inflater, parent);
            case TYPE_DESCRIPTION:
                return new PsIxPxDescription(inflater, parent);
            case TYPE_CONTENT:
                return new PsIxPxContent1(inflater, parent);
            // TYPE_TITLE and any type not listed get the title holder.
            default:
                return new PsIxPxTitle(inflater, parent);
        }
    }
}
