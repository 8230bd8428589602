/*
 * Shows a price grid for a size and a weight picked on two seek bars. Moving either bar relabels
 * both values through updateViews, and releasing it calls presenter.setState(1), the state
 * onPresenterChanged treats as a request to relabel and call loadPrices. loadPrices runs a
 * QuoteFeeModel through CategoryLoader, builds its request from presenter.getQuery() and passes
 * the result to presenter.setPrices before the grid is rebuilt. The presenter is shared by the
 * seek listener, the loader callbacks and the adapter, and StateViewHelper switches between the
 * loading, retry and content views.
 */
package net.zalralia.elmedex.view.postal.compareprice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.utils.mvp.presenter.PresenterCallback;
import com.elmedex.linemanshared.common.view.StateViewHelper;
import com.elmedex.linemanshared.common.utils.model.BaseModel;
import com.elmedex.parcel.features.pricing.data.quote.QuoteFeeModel;

import net.zalralia.elmedex.common.loader.CategoryLoader;
import net.zalralia.elmedex.view.postal.compareprice.dialog.PsDlgHowSize;

public class PsPriceMeasureFragment extends Fragment {

    @BindView(R.id.recycleView)
    protected RecyclerView recyclerView;
    @BindView(R.id.seekSize)
    protected SeekBar seekSize;
    @BindView(R.id.seekWeight)
    protected SeekBar seekWeight;
    @BindView(R.id.txtSize)
    protected TextView txtSize;
    @BindView(R.id.txtWeight)
    protected TextView txtWeight;

    private Unbinder unbinder;
    /**
     * Set in onCreate and used by every later step, so onCreateView and all listeners rely on
     * onCreate having run first.
     */
    private PsPriceMeasurePresenter presenter;


    /**
     * The source name goes to a presenter registered on the fragment with retainIn, not into
     * arguments; onCreate looks it up again with findRetained.
     */
    public static Fragment newInstance(String sourceName){
        PsPriceMeasureFragment fragment = new PsPriceMeasureFragment();

        PsPriceMeasurePresenter p = new PsPriceMeasurePresenter();
        p.setSource(sourceName);
        p.retainIn(fragment);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If findRetained returns null, a fresh presenter with no source is used; the callback is
        // attached before any view exists, so a change can arrive while the seek bars are still
        // null.
        presenter = (PsPriceMeasurePresenter) PsPriceMeasurePresenter.findRetained(this);
        if(presenter == null){
            presenter = new PsPriceMeasurePresenter();
        }
        presenter.attachView(this);
        presenter.setPresenterCallback(presenterCallback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ps_fragment_price_measure, container, false);
        // Binding must come before setAdapter, since recyclerView stays null until ButterKnife
        // fills it.
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.setAdapter(presenter.getAdapter());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingState = new StateViewHelper(view);
        loadingState.setLoadingView(R.id.prgLoading);
        loadingState.setRetryView(R.id.txtRetry);
        loadingState.showLoading();

        seekSize.setOnSeekBarChangeListener(seekListener);
        seekWeight.setOnSeekBarChangeListener(seekListener);

        // Runs before setState(1) so the presenter already holds the current seek positions when
        // state 1 leads to a load.
        updateViews();

        presenter.setState(1);
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound view fields back to null, which is why onPresenterChanged
        // checks the seek bars first.
        unbinder.unbind();
        super.onDestroyView();
    }

    private void updateViews(){
        // Raw seek progress goes into the presenter, and the labels show the size and weight it
        // reports back, not the progress values.
        presenter.setMeasure(seekSize.getProgress(), seekWeight.getProgress());

        txtSize.setText(
                getString(R.string.ps_order_price_measure_size_value,
                        "" + presenter.getSize()));


        // From 1000 upward the weight is shown in kilograms by float division, so 1500 becomes
        // "1.5" and exactly 1000 becomes "1.0"; below that the integer goes into the gram string.
        if(presenter.getWeight() >= 1000){
            float kg = (float) presenter.getWeight() / 1000;
            txtWeight.setText(
                    getString(R.string.ps_order_price_measure_weigh_value_kg,
                            "" + kg));
        } else {
            txtWeight.setText(
                    getString(R.string.ps_order_price_measure_weigh_value_g,
                            "" + presenter.getWeight()));
        }
    }

    @OnClick(R.id.txtRetry)
    public void onClickRetry(){
        loadPrices();
    }

    @OnClick(R.id.txtHow)
    protected void onTxtHow(){
        PsDlgHowSize.showDialog(getFragmentManager());
    }

    // State 1 means the measure changed and prices must be reloaded; any other state only refreshes the list
    private void onPresenterChanged(PsPriceMeasurePresenter presenter, int state) {
        if (state != 1) {
            presenter.getAdapter().refresh();
        } else if (seekSize != null && seekWeight != null) {
            updateViews();
            loadPrices();
        }
    }

    private StateViewHelper loadingState;

    /**
     * Latest load's model, kept so the next loadPrices can cancel it.
     */
    private QuoteFeeModel measureModel;

    /**
     * Labels change on every progress tick, including ticks not made by the user since fromUser is
     * ignored; prices are requested only when tracking stops.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updateViews();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            presenter.setState(1);
        }
    };

    private PresenterCallback<PsPriceMeasurePresenter> presenterCallback = PsPriceMeasureFragment.this::onPresenterChanged;

    private void loadPrices(){
        // Each retry or released seek bar starts another load, so the model of the previous one is
        // cancelled first.
        if (measureModel != null) {
            measureModel.cancel();
        }
        CategoryLoader.load(this, new CategoryLoader.CategoryLoadListener() {
            @Override
            public BaseModel createModel() {
                return newModel();
            }

            @Override
            public void onPreLoad(BaseModel model) {
                showLoading((QuoteFeeModel) model);
            }

            @Override
            public void onPostLoad(BaseModel model) {
                bindQuote((QuoteFeeModel) model);
            }

            @Override
            public void onLoadSuccess(BaseModel model) {
                showResult((QuoteFeeModel) model);
            }

            @Override
            public void onLoadFailed(BaseModel model, int errorId) {
                showError((QuoteFeeModel) model, errorId);
            }

            public QuoteFeeModel newModel(){
                measureModel = new QuoteFeeModel();
                return measureModel;
            }

            public void bindQuote(QuoteFeeModel model){
                model.setRequest(presenter.getQuery());
            }

            public void showLoading(QuoteFeeModel model){
                // The list is dimmed to 0.15 opacity rather than hidden; showResult restores it to
                // 1.
                recyclerView.setAlpha(0.15f);

                loadingState.showLoading();
            }

            public void showResult(QuoteFeeModel model){
                presenter.setPrices(model.getResult());
                // One column more than the size list has entries: four sizes give five columns.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), presenter.getSizeList().size() + 1));
                presenter.getAdapter().refresh();
                recyclerView.setAlpha(1f);

                loadingState.showContent();
            }

            public void showError(QuoteFeeModel model, int errorId){
                // The list stays dimmed and the retry view shows; tapping it calls onClickRetry,
                // which runs loadPrices again.
                recyclerView.setAlpha(0.15f);

                loadingState.showRetry();
            }
        });
    }

}
