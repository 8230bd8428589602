/*
 * Keeps one string in fragment arguments and turns courier prices into the chart's ordered rows,
 * which fillAdapter passes to a BaseViewHolder with each row's view type. from reads back what
 * applyTo stored. buildItems must run before fillAdapter, which only replays the current list.
 */
package net.zalralia.elmedex.view.postal.compareprice;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.pricing.data.courier.CourierPriceItem;
import com.linecorp.linemanth.R;

import net.zalralia.elmedex.common.model.ChartRow;
import net.zalralia.elmedex.view.postal.compareprice.component.chart.PsPriceChartDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the price chart's rows: per courier a title, its size table and its note, then a closing
 * line that names the currency.
 */
public class PsPriceChartPresenter {

    private static final String KEY = "PsPriceChartPresenter.data";
    private String data;
    private final List<Object> items = new ArrayList<>();

    /**
     * Null when the fragment has no arguments or nothing under KEY; a null string stored under KEY
     * still counts as present.
     */
    public static PsPriceChartPresenter from(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(KEY)) {
            return null;
        }
        PsPriceChartPresenter presenter = new PsPriceChartPresenter();
        presenter.data = args.getString(KEY);
        return presenter;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void applyTo(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString(KEY, data);
        fragment.setArguments(args);
    }

    /**
     * Clears the old rows first, so a second call replaces them. Two couriers, only the first with
     * a note, give title, table, note, title, table, then the currency row: six rows.
     */
    public void buildItems(Context context, List<CourierPriceItem> prices) {
        items.clear();
        for (CourierPriceItem price : prices) {
            items.add(new ChartRow(PsPriceChartDelegate.TYPE_TITLE, price.getName()));
            items.add(price);
            if (price.getDescription() != null) {
                items.add(new ChartRow(PsPriceChartDelegate.TYPE_DESCRIPTION, price.getDescription()));
            }
        }
        items.add(new ChartRow(PsPriceChartDelegate.TYPE_CONTENT,
                context.getString(R.string.price_chart_currency), context.getString(R.string.price_chart_currency_value)));
    }

    public List<Object> getItems() {
        return items;
    }

    /** Puts the rows into the chart's adapter, each under its view type. */
    public void fillAdapter(BaseViewHolder adapter) {
        adapter.clearItems();
        for (Object item : items) {
            // A ChartRow carries its own type; every other row here is a CourierPriceItem and goes
            // in as TYPE_TABLE.
            adapter.addItem(item instanceof ChartRow ? ((ChartRow) item).getViewType() : PsPriceChartDelegate.TYPE_TABLE, item);
        }
        adapter.refreshItems();
    }
}
