/*
 * Displays one order or package. newInstance turns the activity's PsOrderDetailState into a
 * PsPackageDetailFragmentData attached to the fragment, and onCreate picks that data up again,
 * falling back to the copy saved in onSaveInstanceState. onCreateView fills the header, both
 * recycler views and the status colours from the data. A collapsible tracking graph is toggled by
 * an ExpandAnimator built lazily from measured heights, and event 1 from the data is passed on to
 * the activity's state.
 */
package net.zalralia.elmedex.view.postal.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.base.BaseState;

import net.zalralia.elmedex.application.AppState;
import net.zalralia.elmedex.common.animation.ExpandAnimator;
import net.zalralia.elmedex.common.util.PhoneValidator;
import net.zalralia.elmedex.view.postal.detail.component.dialog.PsDlgShare;

public class PsPackageDetailFragment extends Fragment {

    /*
     * --------------------------
     * Public static
     * --------------------------
     */
    public static Fragment newInstance(PsOrderDetailState presenter) {

        PsPackageDetailFragment fragment = new PsPackageDetailFragment();

        // bindData copies the state's fields and builds both adapter lists before the fragment is
        // returned.
        PsPackageDetailFragmentData fragmentData = new PsPackageDetailFragmentData();
        fragmentData.bindData(presenter);
        fragmentData.attachToFragment(fragment);

        return fragment;
    }

    /*
     * --------------------------
     * Fields - Components
     * --------------------------
     */
    @BindView(R.id.frmTop)
    protected View frmTop;

    @BindView(R.id.frmHeader)
    protected View frmHeader;

    @BindView(R.id.txtHeaderTitle)
    protected TextView txtHeaderTitle;

    @BindView(R.id.txtHeaderSubTitle)
    protected TextView txtHeaderSubTitle;

    @BindView(R.id.openGraph)
    protected ImageView openGraph;

    @BindView(R.id.closeGraph)
    protected View closeGraph;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.recyclerViewGraph)
    protected RecyclerView recyclerViewGraph;

    @BindView(R.id.frmExpand)
    protected View frmExpand;

    @BindView(R.id.btnShare)
    protected View btnShare;

    private Unbinder unbinder;

    /*
     * --------------------------
     * Fields
     * --------------------------
     */
    private PsPackageDetailFragmentData fragmentData;
    private ExpandAnimator     expandAnimator;


    /*
     * --------------------------
     * Creation
     * --------------------------
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // create model
        fragmentData = (PsPackageDetailFragmentData) PsPackageDetailFragmentData.fromFragment(this);
        // Uses the saved copy, stored under this class's simple name, only when StringUtils.isNull
        // reports no attached data and a saved bundle exists.
        if (StringUtils.isNull(fragmentData) && savedInstanceState != null) {
            if (savedInstanceState.containsKey(PsPackageDetailFragmentData.class.getSimpleName())) {
                fragmentData = savedInstanceState.getParcelable(PsPackageDetailFragmentData.class.getSimpleName());
            }
        }

        // Context and listener are set on every creation, since neither is written to the parcel.
        fragmentData.setContext(getActivity());
        fragmentData.setEventListener(
            (BaseState.EventListener<PsPackageDetailFragmentData>) (data, eventType) -> onDataEvent(data, eventType));

    }

    /**
     * Static, so the listener lambda captures no reference to this fragment; it reaches the
     * activity only through the state id held by the data.
     */
    private static void onDataEvent(PsPackageDetailFragmentData data, int eventType) {

        if (eventType == 1) {

            // A null from getSession means the event is dropped.
            PsOrderDetailState presenter = data.getSession();
            if (presenter != null) {
                presenter.notifyEvent(1);
            }

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        // inflating the view
        View view = inflater.inflate(R.layout.ps_fragment_package_detail, container, false);

        // bind
        unbinder = ButterKnife.bind(this, view);

        // update view model
        txtHeaderTitle.setText(fragmentData.getViewInfo().getHeaderTitle());
        txtHeaderSubTitle.setText(fragmentData.getViewInfo().getHeaderSubTitle());

        // update view
        recyclerView.setAdapter(fragmentData.getOrderAdapter());
        recyclerViewGraph.setAdapter(fragmentData.getGraphAdapter());

        // INVISIBLE rather than GONE keeps the share button's space in the layout when there is no
        // share text.
        if (StringUtils.isNotEmpty(fragmentData.getViewInfo().getShareText())) {
            btnShare.setVisibility(View.VISIBLE);
        }
        else {
            btnShare.setVisibility(View.INVISIBLE);
        }

        // update
        frmTop.setBackgroundColor(fragmentData.getStatusColor());
        frmHeader.setBackgroundColor(fragmentData.getStatusColor());
        recyclerViewGraph.setBackgroundColor(fragmentData.getStatusColor());

        openGraph.setImageResource(fragmentData.getStatusIcon());

        // update status bar
        PhoneValidator.setStatusBarColor(getActivity(), fragmentData.getStatusColor());
        PhoneValidator.setStatusBarMode(getActivity(), true);

        // hide graph
        closeGraph.setVisibility(View.INVISIBLE);
        recyclerViewGraph.setVisibility(View.INVISIBLE);

        // handle on result animation
        if (AppState.hasPendingGraphAnimation()) {

            // reset first
            AppState.setPendingGraphAnimation(false);

            // animate
            view.postDelayed(() -> openGraphNow(), 0);
            view.postDelayed(() -> closeGraphNow(), 500);

        }

        return view;
    }

    /**
     * Both helpers toggle; which one opens and which closes depends only on the order in which
     * they are posted.
     */
    private void openGraphNow() {
        animateGraph(0);
    }

    private void closeGraphNow() {
        animateGraph(400);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        // The animator caches heights and views from the old hierarchy, so it is dropped and
        // rebuilt by the next animateGraph call.
        expandAnimator = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A replaced fragment or a finishing screen drops the data; a recreated one finds it again.
        if (isRemoving() || requireActivity().isFinishing()) {
            fragmentData.detach();
        }
        super.onDestroy();
    }

    /*
     * --------------------------
     * On save instance
     * --------------------------
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // save model
        if (fragmentData != null) {
            outState.putParcelable(PsPackageDetailFragmentData.class.getSimpleName(), fragmentData);
        }
    }

    /*
     * --------------------------
     * On clicked
     * --------------------------
     */
    @OnClick(R.id.openGraph)
    protected void onOpenGraph() {
        // Open and close both just toggle with a 200 ms duration; the animator's current state
        // decides the direction.
        animateGraph(200);
    }

    @OnClick(R.id.closeGraph)
    protected void onCloseGraph() {
        animateGraph(200);
    }

    private void animateGraph(long time) {

        // Heights are read on the first call and then kept; for example, frmExpand 120 px tall and
        // recyclerView 600 px tall give a range of 120 to 720 px.
        if (expandAnimator == null) {

            int minHeight = frmExpand.getHeight();
            int maxHeight = minHeight + recyclerView.getHeight();

            expandAnimator = new ExpandAnimator(frmExpand, minHeight, maxHeight);
            expandAnimator.setExpandedView(recyclerViewGraph);
            expandAnimator.setCloseView(closeGraph);
            expandAnimator.setOpenView(openGraph);

        }

        // The duration is set on every call because callers pass 0, 200 or 400 ms.
        expandAnimator.setDuration(time);
        expandAnimator.toggle();

    }


    /*
     * --------------------------
     * Buttons
     * --------------------------
     */
    @OnClick(R.id.btnClose)
    protected void onBtnClose() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.btnShare)
    protected void onBtnShare() {

        // Without a selected package only the share text goes to the dialog; with one, the
        // package's recipient phone number is passed as well.
        if (fragmentData.getOrderPackage() == null) {

            PsDlgShare.newInstance(
                getFragmentManager(),
                null,
                fragmentData.getViewInfo().getShareText());

        }
        else {

            PsDlgShare.newInstance(
                getFragmentManager(),
                fragmentData.getOrderPackage().getRecipientPhoneNo(),
                fragmentData.getViewInfo().getShareText());

        }

    }

}
