/*
 * Shows a list of packages with a title giving their count, keeping its state and adapter in a
 * DetailToggleListener presenter. newInstance creates the presenter, gives it the order detail
 * state and attaches it to the fragment. onCreate fetches it back with DetailToggleListener.from,
 * registers the fragment as its view and installs the action handler. onCreateView then binds
 * views and, if the presenter and its state exist, fills the title and adapter. Presenter actions
 * either toggle one of two expansion flags or refresh the adapter items.
 */
package net.zalralia.elmedex.view.postal.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.utils.core.StateHolder;

import net.zalralia.elmedex.view.postal.list.PsTrackingSearchActivity;

public class PsPackageListFragment extends Fragment {

    @SuppressWarnings("unused")
    private static final String TAG = PsPackageListFragment.class.getSimpleName();

    @BindView(R.id.txtTitle)
    protected TextView title;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    private DetailToggleListener presenter;
    private Unbinder unbinder;
    /**
     * Forwards actions to the static handleAction, which works on the presenter passed in rather
     * than on the field.
     */
    private StateHolder.OnActionListener<DetailToggleListener> actionHandler = (listener, action) -> PsPackageListFragment.handleAction(listener, action);

    public static Fragment newInstance(PsOrderDetailState state) {
        PsPackageListFragment fragment = new PsPackageListFragment();
        DetailToggleListener presenter = new DetailToggleListener();
        presenter.setState(state);
        // The presenter is tied to the fragment here and looked up again in onCreate; if that
        // lookup yields nothing, presenter stays null and bindData leaves the title and list
        // unfilled.
        presenter.attachTo(fragment);
        return fragment;
    }

    // -------------------------------------------------------------------------
    // Fragment life cycle
    // -------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (DetailToggleListener) DetailToggleListener.from(this);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setOnActionListener(actionHandler);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ps_fragment_package_list, container, false);
        // Views must be bound before bindData, which writes to title and recyclerView.
        unbinder = ButterKnife.bind(this, view);

        bindData();

        return view;
    }

    private void bindData() {
        // Skips all binding when there is no presenter or no state, leaving the title and list as
        // inflated.
        if (presenter != null && presenter.getState() != null) {
            title.setText(getTitleText());
            recyclerView.setAdapter(presenter.getAdapter());
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields and click listeners; onCreateView binds fresh ones if the
        // view is created again.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A replaced fragment or a finishing screen drops its presenter; a recreated one finds it
        // again.
        if (presenter != null && (isRemoving() || requireActivity().isFinishing())) {
            presenter.detach();
        }
        super.onDestroy();
    }

    // -------------------------------------------------------------------------
    // Action handling
    // -------------------------------------------------------------------------

    @OnClick(R.id.btnClose)
    protected void onBtnClose() {
        getActivity().finish();
    }

    @OnClick(R.id.imgSearch)
    protected void onImgSearch() {
        startActivity(new Intent(getActivity(), PsTrackingSearchActivity.class));
    }

    /**
     * Action 1 flips the first expanded flag and action 2 flips the second, each followed by
     * notifyChanged; for example, a false first flag becomes true. Any other value only asks the
     * adapter to refresh its items and leaves both flags unchanged.
     */
    private static void handleAction(DetailToggleListener presenter, int action) {
        switch (action) {
            case 1:
                presenter.setFirstExpanded(!presenter.isFirstExpanded());
                presenter.notifyChanged();
                break;
            case 2:
                presenter.setSecondExpanded(!presenter.isSecondExpanded());
                presenter.notifyChanged();
                break;
            default:
                presenter.getAdapter().refreshItems();
                break;
        }
    }

    // -------------------------------------------------------------------------
    // Data binding
    // -------------------------------------------------------------------------

    private String getTitleText() {
        // Falls back to "0" when there is no state, so the title string still gets a value to
        // format.
        String num = "0";
        if (presenter != null && presenter.getState() != null) {
            // The count is turned into text and inserted into the title string; a count of 3 gives
            // "3".
            num = presenter.getState().getPackageCount() + "";
        }
        return getString(R.string.ps_status_multiple_title, num);
    }
}
