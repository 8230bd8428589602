/*
 * Runs the search page of the location picker, with all of its data supplied by a
 * TxLocationPresenter. newInstance attaches the fragment to a presenter, and onCreateView looks
 * that presenter up again with findPresenter. The fragment registers a listener that shows or
 * hides the result container as the bottom sheet collapses or expands. It also gives the
 * autocomplete adapter a callback that toggles the "no result" view on the UI thread.
 * onDestroyView releases the bindings and detaches the presenter's view.
 */
package net.zalralia.elmedex.view.taxi.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.linecorp.linemanth.R;
import com.elmedex.base.presentation.callback.FinishCallback;
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.TsScreenTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.state.StateChangeContract;
import com.elmedex.taxi.common.model.TxLocationMode;

import net.zalralia.elmedex.view.taxi.search.TxLocationPresenter;

import org.koin.java.KoinJavaComponent;

/**
 * Search page showing recent places and autocomplete results. The setups in onViewCreated are
 * skipped when the lookup in onCreateView finds no presenter.
 */
public class TxLocationSearchFragment extends Fragment {
  @BindView(R.id.tx_location_search_recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.tx_location_search_list_view)
  ListView autoCompleteList;

  @BindView(R.id.framelayout_ic_search_list_container)
  FrameLayout frameLayoutSearchListContainer;

  @BindView(R.id.relativelayout_ic_search_no_result_found)
  RelativeLayout relativeLayoutResultNotFound;

  private Unbinder unbinder;
  private TxLocationPresenter presenter;
  /**
   * Resolved from Koin when the fragment object is constructed, not when its view is created.
   */
  private final TsScreenTracker analytics = KoinJavaComponent.get(TsScreenTracker.class);

  /**
   * The adapter may call onFinish from any thread, so the view change is posted to the UI thread.
   * It is skipped when there is no activity or the activity is finishing.
   */
  private FinishCallback<Boolean> resultCallback = new FinishCallback<Boolean>() {
    @Override
    public void onFinish(Boolean showNoResult) {
      runOnUi(showNoResult);
    }

    public void runOnUi(final Boolean showNoResult) {
      if (getActivity() != null && !getActivity().isFinishing()) {
        getActivity().runOnUiThread(() -> updateNoResultVisibility(showNoResult));
      }
    }

    private void updateNoResultVisibility(Boolean showNoResult) {
      // unbind nulls this field in onDestroyView, so a result arriving after the view is gone is
      // dropped here.
      if (relativeLayoutResultNotFound == null) {
        return;
      }

      // For example, onFinish(true) makes the "no result" panel VISIBLE, and onFinish(false) hides
      // it with GONE.
      if (showNoResult) {
        relativeLayoutResultNotFound.setVisibility(View.VISIBLE);
      } else {
        relativeLayoutResultNotFound.setVisibility(View.GONE);
      }
    }
  };

  /**
   * Presenter states are compared against BottomSheetBehavior constants. States other than
   * collapsed and expanded, such as dragging or settling, leave the container as it is.
   */
  private StateChangeContract.StateChangeListener visibilityListener = new StateChangeContract.StateChangeListener() {

    @Override
    public void onStateChanged(Object source, int state) {
      // A null list means the bindings are already cleared, so the container field is null too and
      // must not be touched.
      if (StringUtils.isNull(autoCompleteList)) {
        return;
      }

      switch (state) {
        case BottomSheetBehavior.STATE_COLLAPSED: {
          // INVISIBLE rather than GONE keeps the container's space in the layout while the sheet
          // is collapsed.
          frameLayoutSearchListContainer.setVisibility(View.INVISIBLE);
          break;
        }
        case BottomSheetBehavior.STATE_EXPANDED: {
          frameLayoutSearchListContainer.setVisibility(View.VISIBLE);
          break;
        }
      }
    }
  };

  /**
   * presenter must be non-null. It learns about the fragment here, before the fragment is shown.
   */
  public static Fragment newInstance(TxLocationPresenter presenter) {
    TxLocationSearchFragment fragment = new TxLocationSearchFragment();
    presenter.attachFragment(fragment);
    return fragment;
  }

  /**
   * The framework recreates fragments through this constructor, which skips the attachFragment
   * call made in newInstance.
   */
  public TxLocationSearchFragment() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.tx_lc_search_fragment, container, false);
    // The Unbinder is kept so that onDestroyView can null the bound views again.
    unbinder = ButterKnife.bind(this, root);
    // The listener is registered only when a presenter is found. Otherwise no state change ever
    // reaches this fragment.
    this.presenter = (TxLocationPresenter) TxLocationPresenter.findPresenter(this);
    if (this.presenter != null) {
      this.presenter.addStateChangeListener(visibilityListener);
    }
    return root;
  }

  @Override
  public void onDestroyView() {
    // This clears every @BindView field. It pairs with the bind in onCreateView, and calling it
    // twice for one view throws.
    unbinder.unbind();
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (presenter == null) {
      return;
    }

    // Both adapters come from the presenter, so they can only be set after the null check above.
    setupRecyclerView();
    setupAutoComplete();

    trackScreen();
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setSmoothScrollbarEnabled(true);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(presenter.getRecyclerAdapter());
  }

  private void setupAutoComplete() {
    // Passing resultCallback lets the adapter report whether its results are empty.
    autoCompleteList.setAdapter(presenter.getAutoCompleteAdapter(getActivity(), resultCallback));
    // The search page sets mode 1 here; the row holders set mode 2 after a location is picked.
    presenter.setSearchMode(1);
    // Tapping an autocomplete row is handled entirely by the presenter's listener.
    autoCompleteList.setOnItemClickListener(presenter.getItemClickListener());
  }

  private void trackScreen() {
    // A screen event is recorded only when picking a destination; other modes send nothing.
    if (presenter.getLocationMode() == TxLocationMode.TAXI_TO) {
      analytics.track(new TsScreenTracker.ScreenEvent(TSScreen.TAXI_DESTINATION));
    }
  }
}
