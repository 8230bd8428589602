/*
 * Renders the order row of the package detail list and runs its two actions. bindData shows the
 * order id, the tracking page date and, only for cancelable orders, a cancel link. Tapping the
 * link opens a confirm dialog, then a reason dialog whose listener submits a cancel request
 * through InquirySubmitter; on success it shows a toast, finishes the activity and calls
 * onAction(1) on every OrderListController instance. Tapping the customer service text opens a
 * call dialog and dials the service phone number on confirm. Both actions read the row's current
 * data through getData when they run.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.PsOrder;
import com.elmedex.parcel.features.detail.data.PsCancel;

import java.util.Iterator;

import net.zalralia.elmedex.common.loader.InquirySubmitter;
import net.zalralia.elmedex.common.util.PhoneValidator;
import net.zalralia.elmedex.view.postal.detail.PsPackageDetailFragmentData;
import net.zalralia.elmedex.view.postal.detail.component.dialog.PsDlgCall;
import net.zalralia.elmedex.view.postal.detail.component.dialog.PsDlgCancel;
import net.zalralia.elmedex.view.postal.detail.component.dialog.PsDlgCancelReason;
import net.zalralia.elmedex.view.postal.list.OrderListController;

public class PsIxOdOrder extends BaseViewHolder.Item<PsPackageDetailFragmentData> {

    @BindView(R.id.txtOrderInfo1)
    protected TextView txtOrderInfo1;

    @BindView(R.id.txtOrderInfo2)
    protected TextView txtOrderInfo2;

    @BindView(R.id.txtCancelOrder)
    protected TextView txtCancelOrder;

    /**
     * Held as a field so the reason dialog opened from onTxtCancelOrder reports back here.
     */
    private PsDlgCancelReason.CancelReasonListener cancelReasonListener = new PsDlgCancelReason.CancelReasonListener() {
        @Override
        public void onSubmit(PsDlgCancelReason dialog, String code, String reason) {
            // The reason dialog closes first; the code and reason chosen in it travel on in param.
            dialog.dismiss();

            // Declared final so the anonymous listener below can pass it to cancelOrder.
            final PsCancel.RequestParam param = new PsCancel.RequestParam();
            param.setCancelCode(code);
            param.setCancelReason(reason);

            InquirySubmitter.submit(getActivity(), new InquirySubmitter.Listener<PsCancel.CancelRequestTask>() {
                @Override
                public PsCancel.CancelRequestTask createTask() {
                    return new PsCancel.CancelRequestTask();
                }

                @Override
                public void execute(PsCancel.CancelRequestTask task) {
                    // The order id is read when the task runs, from whatever data is bound to this
                    // row at that moment.
                    task.cancelOrder(getData().getOrder().getOrderId(), param);
                }

                @Override
                public void onError(PsCancel.CancelRequestTask task, int resultCode) {
                    // do nothing
                }

                @Override
                public void onSuccess(PsCancel.CancelRequestTask task) {
                    // The toast is shown through the activity before finish is called on it.
                    Toast.makeText(getActivity(), getString(R.string.ps_common_toast_success), Toast.LENGTH_SHORT).show();
                    getActivity().finish();

                    // After a successful cancel, each OrderListController returned by getInstances
                    // receives onAction(1).
                    for (Iterator iterator = OrderListController.getInstances(OrderListController.class).iterator(); iterator.hasNext();) {
                        OrderListController controller = (OrderListController) iterator.next();
                        controller.onAction(1);
                    }
                }

                @Nullable
                @Override
                public String getErrorMessage(PsCancel.CancelRequestTask task, int resultCode) {
                    // Returns the server's response message when the task has a result, otherwise
                    // null.
                    return task.getResult() != null ? task.getResult().getResponseMessage() : null;
                }
            });
        }
    };

    public PsIxOdOrder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_od_order);
        // Binds the annotated fields and click handlers to this row's item view.
        ButterKnife.bind(this, itemView);
    }

    // -------------------------------------------------------------------------
    // Data binding
    // -------------------------------------------------------------------------

    @Override
    public void bindData(int index, PsPackageDetailFragmentData data) {
        PsOrder order = data.getOrder();
        txtOrderInfo1.setText(getString(R.string.ps_tracking_info_order_num, new Object[]{order.getOrderId()}));
        txtOrderInfo2.setText(order.getTrackingPageDate());

        // Setting GONE in the other branch matters because a reused row may have shown the link
        // for a previous, cancelable order.
        if (order.isCancelable()) {
            txtCancelOrder.setVisibility(View.VISIBLE);
        } else {
            txtCancelOrder.setVisibility(View.GONE);
        }
    }

    // -------------------------------------------------------------------------
    // Action handling
    // -------------------------------------------------------------------------

    @OnClick(R.id.txtCs)
    protected void onTxtCs() {
        // The dialog gets the courier label and the service phone number, and the number is read
        // again when the user confirms.
        PsDlgCall.newInstance(getActivity().getSupportFragmentManager(),
                getData().getOrder().getCourierLabel(),
                getData().getViewInfo().getCsPhoneNo(),
                new PsDlgCall.CallDialogListener() {
                    @Override
                    public void onSubmit(PsDlgCall dialog) {
                        dialog.dismiss();
                        PhoneValidator.callPhone(getActivity(), getData().getViewInfo().getCsPhoneNo());
                    }

                    @Override
                    public void onNo(PsDlgCall dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.txtCancelOrder)
    public void onTxtCancelOrder() {
        PsDlgCancel.newInstance(getActivity().getSupportFragmentManager(), new PsDlgCancel.CancelDialogListener() {
            @Override
            public void onSubmit(PsDlgCancel dialog) {
                dialog.dismiss();
                // The reason dialog opens only after the first dialog is confirmed; choosing no
                // just closes it.
                PsDlgCancelReason.newInstance(getActivity().getSupportFragmentManager(), cancelReasonListener);
            }

            @Override
            public void onNo(PsDlgCancel dialog) {
                dialog.dismiss();
            }
        });
    }
}
