/*
 * Holds the measure tab's state between the sliders, the fee request and the price grid.
 * setMeasure turns slider progress into size and weight, getQuery wraps them for the request,
 * setPrices stores the answer, and the inner GridAdapter's refresh reads cells() from this same
 * presenter to redraw. Only the source string is kept in fragment arguments; a presenter rebuilt
 * by findRetained starts again with default size and weight and no prices.
 */
package net.zalralia.elmedex.view.postal.compareprice;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedex.linemanshared.common.utils.mvp.presenter.PresenterCallback;
import com.elmedex.parcel.features.price.data.QuoteFee;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the size/weight measure tab: the slider values as centimetres and grams, the query for
 * the fee request and the price grid (a header row of size tiers, then one row per courier; the
 * tier the size falls in is marked).
 */
public class PsPriceMeasurePresenter {

    private static final String KEY = "PsPriceMeasurePresenter.source";
    /** The smallest package, in cm (sum of sides) and g; the sliders add to these. */
    private static final int MIN_SIZE_CM = 20;
    /**
     * Weight grows in steps of this many grams, and one step is also the starting weight.
     */
    private static final int WEIGHT_STEP_G = 100;

    private String source;
    private int size = MIN_SIZE_CM;
    private int weight = WEIGHT_STEP_G;
    private QuoteFee prices;
    private PresenterCallback<PsPriceMeasurePresenter> callback;
    private final GridAdapter adapter = new GridAdapter();

    /**
     * Null when no source was stored under KEY; otherwise a new presenter carrying only the
     * source.
     */
    public static PsPriceMeasurePresenter findRetained(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(KEY)) {
            return null;
        }
        PsPriceMeasurePresenter presenter = new PsPriceMeasurePresenter();
        presenter.source = args.getString(KEY);
        return presenter;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void retainIn(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString(KEY, source);
        fragment.setArguments(args);
    }

    public void attachView(Fragment fragment) {
    }

    public void setPresenterCallback(PresenterCallback<PsPriceMeasurePresenter> callback) {
        this.callback = callback;
    }

    /** State 1 asks for new prices; any other state only redraws. */
    public void setState(int state) {
        // With no callback set, the state change is dropped.
        if (callback != null) {
            callback.onPresenterChanged(this, state);
        }
    }

    /**
     * Size progress adds centimetres to 20, and weight progress counts 100 g steps starting from
     * one step: progress 15 and 4 give 35 cm and 500 g.
     */
    public void setMeasure(int sizeProgress, int weightProgress) {
        size = MIN_SIZE_CM + sizeProgress;
        weight = WEIGHT_STEP_G * (weightProgress + 1);
    }

    public int getSize() {
        return size;
    }

    public int getWeight() {
        return weight;
    }

    public QuoteFee.QuoteFeeRequest getQuery() {
        return new QuoteFee.QuoteFeeRequest(size, weight);
    }

    public void setPrices(QuoteFee prices) {
        this.prices = prices;
    }

    /**
     * An empty list until prices arrive.
     */
    public List<String> getSizeList() {
        return prices == null ? new ArrayList<>() : prices.getSizes();
    }

    public GridAdapter getAdapter() {
        return adapter;
    }

    /** Grid cells, row by row: "" and the size tiers, then each courier's name and prices. */
    List<String> cells() {
        List<String> cells = new ArrayList<>();
        if (prices == null) {
            return cells;
        }
        // The blank first cell sits above the courier names, so the header row has one more cell
        // than there are tiers.
        cells.add("");
        for (int i = 0; i < prices.getSizes().size(); i++) {
            String tier = prices.getSizes().get(i);
            // The tier at getSelectedSize is wrapped in brackets: tiers S, M, L with index 1 give
            // the header "", S, [M], L.
            cells.add(i == prices.getSelectedSize() ? "[" + tier + "]" : tier);
        }
        for (QuoteFee.CourierFee courier : prices.getCouriers()) {
            cells.add(courier.getName());
            for (Double price : courier.getPrices()) {
                // A null price shows as a dash, so the row keeps its length.
                cells.add(price == null ? "-" : String.valueOf(price));
            }
        }
        return cells;
    }

    public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts empty; the grid shows nothing until refresh runs.
         */
        private List<String> cells = new ArrayList<>();

        public void refresh() {
            // Calls the outer presenter's cells(), since this inner class is not static, then
            // redraws every cell.
            cells = cells();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            // These paddings are raw pixels, not dp.
            cell.setPadding(8, 16, 8, 16);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(cells.get(position));
        }
    }
}
