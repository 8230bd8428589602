/*
 * Shows courier prices in a RecyclerView and switches among loading, content and error views.
 * newInstance attaches a PsPriceChartPresenter holding the key, and onCreate reads that presenter
 * back. onCreateView builds the view state and adapter and starts the price load through
 * FragmentLoader. On success the presenter turns the prices into items and fills the adapter; on
 * failure the error view shows, and tapping it loads again.
 */
package net.zalralia.elmedex.view.postal.compareprice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.linemanshared.common.view.StateViewHelper;
import com.elmedex.parcel.features.price.data.CourierPriceInfo;

import net.zalralia.elmedex.common.loader.FragmentLoader;
import net.zalralia.elmedex.view.postal.compareprice.component.chart.PsPriceChartDelegate;

public class PsPriceChartFragment extends Fragment {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    private PsPriceChartPresenter presenter;
    private StateViewHelper stateLayout;
    private BaseViewHolder adapter;
    private Unbinder unbinder;

    /**
     * Creates a new PsPriceChartFragment for the given key.
     *
     * To construct PsPriceChartFragment please use this static factory method to create an instance
     */
    public static Fragment newInstance(String key) {
        PsPriceChartFragment fragment = new PsPriceChartFragment();

        // The presenter carries the key into the fragment; onCreate reads it back with
        // PsPriceChartPresenter.from.
        PsPriceChartPresenter vm = new PsPriceChartPresenter();
        vm.setData(key);
        vm.applyTo(fragment);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = (PsPriceChartPresenter) PsPriceChartPresenter.from(this);
        // A fresh presenter is used when none was attached, such as a fragment built without
        // newInstance.
        if (presenter == null) {
            presenter = new PsPriceChartPresenter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ps_fragment_price_chart, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);

        stateLayout = new StateViewHelper(v);
        stateLayout.setContentViewId(R.id.recyclerView);
        stateLayout.setLoadingViewId(R.id.prgLoading);
        // The retry text is the error view itself, so it is visible exactly when a load has failed
        // and a tap on it reloads.
        stateLayout.setErrorViewId(R.id.txtRetry);

        // Loading shows before the adapter is set and the request starts, so the empty list is
        // never the first state seen.
        stateLayout.showLoading();

        adapter = new BaseViewHolder(new PsPriceChartDelegate());
        recyclerView.setAdapter(adapter);

        // Runs after stateLayout and adapter exist, because every callback uses them.
        loadPrices();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls recyclerView and removes the retry click listener; a second unbind would
        // throw.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.txtRetry)
    public void onClickRetry() {
        loadPrices();
    }

    private void loadPrices() {
        // Each call, from onCreateView or retry, starts a new CourierPriceInfo request through
        // FragmentLoader.
        FragmentLoader.load(this, new FragmentLoader.LoadCallback<CourierPriceInfo.Request>() {
            @Override
            public CourierPriceInfo.Request createRequest() {
                return new CourierPriceInfo.Request();
            }

            @Override
            public void startRequest(CourierPriceInfo.Request req) {
                req.execute();
            }

            @Override
            public void onLoading(CourierPriceInfo.Request req) {
                stateLayout.showLoading();
            }

            @Override
            public void onSuccess(CourierPriceInfo.Request req) {
                // The presenter builds items from the response's price list, and fillAdapter then
                // puts them into this fragment's adapter before content is shown.
                presenter.buildItems(getContext(), req.getResponse().getData().getPrices());
                presenter.fillAdapter(adapter);

                stateLayout.showContent();
            }

            @Override
            public void onError(CourierPriceInfo.Request req, int errorType) {
                // The error type is not used; every failure shows the same retry view.
                stateLayout.showError();
            }
        });
    }
}
