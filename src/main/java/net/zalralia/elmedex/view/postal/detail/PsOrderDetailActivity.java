/*
 * Hosts one order's detail screen. createIntent packs the order id and optional session text into
 * a PsOrderDetailState carried by the intent; onCreate recovers that state, shows a progress view
 * and loads the order. On success the state receives the detail, and a fragment chosen from its
 * packages fills frmSlot. A failed load closes the screen, while event type 1 from the state opens
 * a retry dialog that repeats the same request.
 */
package net.zalralia.elmedex.view.postal.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.StateViewHelper;
import com.elmedex.parcel.features.detail.data.PsOrderDetail;

import net.zalralia.elmedex.common.loader.ErrorDialogLoader;
import net.zalralia.elmedex.common.loader.FragmentLoader;

public class PsOrderDetailActivity extends AppCompatActivity {

    /*
     * Public Static
     *
     */
    public static Intent createIntent(Context context, String orderId) {
        // Delegates with a null session, so the state's session info stays null.
        return createIntent(context, orderId, null);
    }

    public static Intent createIntent(Context context, String orderId, String sessionInfo) {

        Intent intent = new Intent(context, PsOrderDetailActivity.class);

        PsOrderDetailState presenter = new PsOrderDetailState();
        presenter.setOrderId(orderId);
        presenter.setSessionInfo(sessionInfo);
        // The state is handed to the new activity by attaching it to the intent rather than as
        // separate extras.
        presenter.attachToIntent(intent);

        return intent;
    }


    /*
     * Fields
     *
     */
    private PsOrderDetailState   presenter;
    private StateViewHelper loadingHelper;


    /*
     * Creation
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_activity_order_detail);

        // initialize presenter
        presenter = (PsOrderDetailState) PsOrderDetailState.fromActivity(this);
        // When no state is found, a fresh one is created, and it carries no order id or session
        // info.
        if (presenter == null) {
            presenter = new PsOrderDetailState();
        }
        presenter.setContext(this);
        // PsPackageDetailFragment forwards its own event 1 to this state through notifyEvent.
        presenter.setEventListener((event, eventType) -> onPresenterEvent(event, eventType));

        loadingHelper = new StateViewHelper(this);
        loadingHelper.setContentId(R.id.content);
        loadingHelper.setProgressId(R.id.content_progress);
        // Progress stays visible until the load reports success or the activity finishes on error.
        loadingHelper.showProgress();

        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        // A finishing screen drops its state; one recreated (e.g. rotated) finds it again by id.
        if (isFinishing()) {
            presenter.detach();
        }
        super.onDestroy();
    }

    private void onPresenterEvent(Object target, int eventType) {

        // Only type 1 is handled; every other event type is ignored.
        if (eventType == 1) {
            showErrorDialog();
        }

    }

    private void showOrderDetail(PsOrderDetail detail) {

        // The detail is stored first because the package checks below and the new fragment both
        // read from the state.
        presenter.setOrderDetail(detail);

        Fragment fragment;

        // Example: no packages, or a package already selected, opens the package detail; three
        // packages and no selection open the list instead.
        if (presenter.getPackageList().size() == 0 || presenter.getOrderPackage() != null) {
            fragment = PsPackageDetailFragment.newInstance(presenter);
        }
        else {
            fragment = PsPackageListFragment.newInstance(presenter);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever occupies frmSlot, so a reload from the error dialog does not
        // stack a second fragment.
        transaction.replace(R.id.frmSlot, fragment);

        transaction.commit();

    }

    private void loadOrderDetail() {

        FragmentLoader.load(this, new FragmentLoader.LoadCallback<PsOrderDetail.OrderDetailRequestTask>() {

            @Override
            public PsOrderDetail.OrderDetailRequestTask createRequest() {
                return new PsOrderDetail.OrderDetailRequestTask();
            }

            @Override
            public void startRequest(PsOrderDetail.OrderDetailRequestTask task) {
                task.requestOrderDetail(presenter.getOrderId(), presenter.getSessionInfo());
            }

            @Override
            public void onLoading(PsOrderDetail.OrderDetailRequestTask task) {
                loadingHelper.showProgress();
            }

            @Override
            public void onSuccess(PsOrderDetail.OrderDetailRequestTask task) {
                // The fragment is placed before the content is revealed, so the progress view
                // gives way to a filled screen.
                showOrderDetail(task.getResult());
                loadingHelper.showContent();
            }

            @Override
            public void onError(PsOrderDetail.OrderDetailRequestTask task, int errorCode) {
                // Any load error closes the screen; errorCode is not examined.
                finish();
            }

        });

    }

    private void showErrorDialog() {

        // Sends the same request as loadOrderDetail from the error dialog; success only swaps the
        // fragment, and giving up also finishes the activity.
        ErrorDialogLoader.show(this, new ErrorDialogLoader.Callback<PsOrderDetail.OrderDetailRequestTask>() {

            @Override
            public PsOrderDetail.OrderDetailRequestTask newRequest() {
                return new PsOrderDetail.OrderDetailRequestTask();
            }

            @Override
            public void fetch(PsOrderDetail.OrderDetailRequestTask task) {
                task.requestOrderDetail(presenter.getOrderId(), presenter.getSessionInfo());
            }

            @Override
            public void showDetail(PsOrderDetail.OrderDetailRequestTask task) {
                showOrderDetail(task.getResult());
            }

            @Override
            public void exit(PsOrderDetail.OrderDetailRequestTask task, int errorCode) {
                finish();
            }

        });

    }

}
