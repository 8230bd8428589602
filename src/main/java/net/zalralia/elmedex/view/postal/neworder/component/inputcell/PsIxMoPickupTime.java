/*
 * Renders the pickup-time input cell of a new order form and opens a timeslot picker when the cell
 * is tapped. bindState reads the courier, the pickup status and the chosen schedule from the bound
 * item. From these it picks one display case, which sets the title style, the arrow icon and
 * whether the progress view, the error view or the content shows. If the cell is bound while it
 * still lacks a usable schedule and the parent has validation on, it shows the required marker and
 * reports its position through markInvalid. Taps on the retry text or on the schedule frame either
 * reset the fetched flag and call notifyChanged(4), or open a dialog whose selection is logged,
 * stored on the order and followed by reload.
 */
package net.zalralia.elmedex.view.postal.neworder.component.inputcell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.linemanshared.common.view.StateViewHelper;
import com.elmedex.linemanshared.util.resource.StringKeys;
import com.elmedex.linemanshared.util.resource.StringResolver;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub;
import com.elmedex.parcel.features.common.data.PickupStatus;
import com.elmedex.parcel.features.neworder.data.ConfirmData;
import com.elmedex.parcel.features.neworder.data.PsInit;
import com.elmedex.parcel.features.neworder.data.PsScheduleSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.zalralia.elmedex.view.postal.neworder.NewOrderView;
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgNoSchedule;
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectTime;

public class PsIxMoPickupTime extends BaseViewHolder.BaseItemHolder<NewOrderView> {

    // view injecting
    @BindView(R.id.txtSchedule)
    protected LmTextView txtSchedule;
    @BindView(R.id.imgArrowTime)
    protected ImageView imgArrowTime;
    @BindView(R.id.txtScheduleRequired)
    protected TextView txtScheduleRequired;
    @BindView(R.id.txtScheduleError)
    protected LmTextView txtScheduleError;

    @BindView(R.id.ext_desc1)
    protected LmTextView txtDeliveryNotice;
    @BindView(R.id.llDeliveryNotice)
    protected LinearLayout llDeliveryNotice;

    /**
     * Switches the cell between progress, error and content; its error view is txtScheduleError,
     * which is also the retry target.
     */
    private StateViewHelper stateHelper;

    public PsIxMoPickupTime(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_mo_pickup_time);

        ButterKnife.bind(this, itemView);

        this.stateHelper = new StateViewHelper(this.itemView);
        this.stateHelper.setProgressView(R.id.prgSchedule);
        this.stateHelper.setErrorView(R.id.txtScheduleError);
        // Starts in the content state so neither the spinner nor the retry text shows before the
        // first bindState.
        this.stateHelper.showContent();
    }

    @Override
    public void bindState(int position, NewOrderView m) {
        PsInit.Courier c = getItem().getOrder().getCourier();
        // Stays true for the no-courier, error and no-schedule branches; the loading branch and
        // both chosen-schedule branches clear it.
        boolean shouldShakeFlag = true;

        // The checks run in a fixed order: courier, then loading, then error, then schedule, so a
        // load in progress wins over any error flags still set on the status.
        if (c == null) {
            // Case : no courier selected
            this.imgArrowTime.setImageResource(R.drawable.ps_arrow);
            this.stateHelper.showContent();
            this.txtSchedule.setLmStyle(R.style.ps_title3_disable);
            this.txtSchedule.setText(getString(R.string.ps_order_pickup_schedule_guide));
        } else if (getItem().getPickupStatus().isLoading()) {
            // Case : schedule is being loaded
            this.stateHelper.showProgress();
            this.txtSchedule.setLmStyle(R.style.ps_title3_disable);
            // Resource id 0 clears the image, so no arrow shows beside the spinner.
            this.imgArrowTime.setImageResource(0);
            shouldShakeFlag = false;
        } else if (getItem().getPickupStatus().hasError()) {
            // Case : load schedule error detected
            int code = getItem().getPickupStatus().getErrorCode();
            // For example, code 3 with two packages keeps the normal title style, while code 3
            // with zero packages falls to the last branch and gets the disabled style; neither
            // case shows the retry view.
            if ((getItem().getOrder().getPackageCount() > 0) && (getItem().getOrder().getCourier() != null) && ((code == 4) || (code == 3))) {
                // Case : error code 3 or 4 while a courier and packages are set
                this.stateHelper.showContent();
                this.txtSchedule.setLmStyle(R.style.ps_title3);
            } else if ((code != 4) && (code != 3)) {
                // Case : any other error code, retry is shown
                this.stateHelper.showError();
                this.txtSchedule.setLmStyle(R.style.ps_title3_disable);
            } else {
                // Case : error code 3 or 4 otherwise
                this.stateHelper.showContent();
                this.txtSchedule.setLmStyle(R.style.ps_title3_disable);
            }
            // All three error sub-cases clear the arrow and reset the text to the guide, whatever
            // style they picked.
            this.imgArrowTime.setImageResource(0);
            this.txtSchedule.setText(getString(R.string.ps_order_pickup_schedule_guide));
        } else if (getItem().getOrder().getSchedule() == null) {
            // Case : no schedule chosen yet
            this.imgArrowTime.setImageResource(R.drawable.ps_arrow);
            this.stateHelper.showContent();
            this.txtSchedule.setLmStyle(R.style.ps_title3);
            this.txtSchedule.setText(getString(R.string.ps_order_pickup_schedule_guide));
        } else if(!getItem().isScheduleEnabled()) {
            // Case : schedule is chosen but not enabled
            this.imgArrowTime.setImageResource(R.drawable.ps_arrow);
            this.stateHelper.showContent();
            this.txtSchedule.setLmStyle(R.style.ps_title3_disable);

            PsScheduleSet.ScheduleItem selected = m.getOrder().getSchedule();
            // Text is the group text, a comma and space, then the begin and end texts joined by a
            // tilde.
            this.txtSchedule.setText(selected.getGroupText() + ", " + selected.getTimeslotBeginText() + "~" + selected.getTimeslotEndText());

            shouldShakeFlag = false;
        } else {
            // Case : schedule is chosen and enabled
            this.imgArrowTime.setImageResource(R.drawable.ps_check);
            this.stateHelper.showContent();
            this.txtSchedule.setLmStyle(R.style.ps_title3_fill);

            PsScheduleSet.ScheduleItem selected = m.getOrder().getSchedule();
            this.txtSchedule.setText(selected.getGroupText() + ", " + selected.getTimeslotBeginText() + "~" + selected.getTimeslotEndText());

            shouldShakeFlag = false;
        }

        // The marker shows and markInvalid is called only when both conditions hold; INVISIBLE
        // hides the marker but keeps its space, so the row does not shift.
        if ((shouldShakeFlag) && (m.isValidationEnabled())) {
            this.txtScheduleRequired.setVisibility(View.VISIBLE);
            m.markInvalid(position);
        } else {
            this.txtScheduleRequired.setVisibility(View.INVISIBLE);
        }

        // Delivery Notice
        this.updateDeliveryNotice();
    }

    private void updateDeliveryNotice() {
        String deliveryNotice = StringResolver.shared.getString(StringKeys.ps_order_package_more_info, getContext().getString(R.string.ps_order_package_more_info));
        // An empty result hides the notice row with GONE, so it takes no space; otherwise the text
        // is set before the row is shown.
        if(deliveryNotice.isEmpty()){
            this.llDeliveryNotice.setVisibility(View.GONE);
        } else {
            this.txtDeliveryNotice.setText(deliveryNotice);
            this.llDeliveryNotice.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.txtScheduleError)
    protected void onClickRetry() {
        // The timeslots are marked to be loaded again; the load shows progress, and taps on
        // frmSchedule are ignored until it ends.
        getItem().getPickupStatus().setFetched(false);
        // Uses the same notifyChanged value as the error path in onFrmSchedule.
        getItem().notifyChanged(4);
    }

    @OnClick(R.id.frmSchedule)
    protected void onFrmSchedule() {

        // A tap does nothing without a courier, during a load, or when scheduling is disabled;
        // these checks come before the error check, so a disabled item never retries from here.
        if (getItem().getOrder().getCourier() == null) {
            return;
        }

        if (getItem().getPickupStatus().isLoading()) {
            return;
        }

        if (!getItem().isScheduleEnabled()) {
            return;
        }

        // On an error a tap acts like the retry text, and for codes 3 and 4 it also shows the
        // no-schedule dialog.
        if (getItem().getPickupStatus().hasError()) {
            getItem().getPickupStatus().setFetched(false);
            getItem().notifyChanged(4);

            int code = getItem().getPickupStatus().getErrorCode();
            if ((code == 4) || (code == 3)) {
                PsDlgNoSchedule.showNoSchedule(getActivity().getSupportFragmentManager());
            }

            return;
        }

        PickupStatus data = getItem().getPickupStatus();
        PsScheduleSet.ScheduleItem selected = getItem().getOrder().getSchedule();

        // With nothing chosen, the no-schedule dialog is shown instead of the picker, which needs
        // the current selection as an argument.
        if (selected == null) {
            PsDlgNoSchedule.showNoSchedule(getActivity().getSupportFragmentManager());
            return;
        }

        // show schedule selection dialog
        PsDlgSelectTime
                .newInstance(getActivity().getSupportFragmentManager(), data, selected, new PsDlgSelectTime.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(PsDlgSelectTime dialog) {
                        dialog.dismiss();

                        // The new selection is logged first, then stored on the order; the order
                        // listener is set to null before reload is called.
                        trackTimeslotSelection(dialog.getSelectedItem());

                        PsIxMoPickupTime.this.getItem().getOrder().setSchedule(dialog.getSelectedItem());
                        PsIxMoPickupTime.this.getItem().setOrderListener((ConfirmData.PsOrderListener) null);
                        PsIxMoPickupTime.this.getItem().reload();
                    }

                    @Override
                    public void onTimeCancelled(PsDlgSelectTime dialog) {
                        // Cancelling only closes the dialog and leaves the stored schedule
                        // unchanged.
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Sends one analytics event whose timeslot is a two-element list of begin and end timestamps,
     * or an empty list when the item is null, plus a fixed content type.
     */
    private void trackTimeslotSelection(PsScheduleSet.ScheduleItem selectedItem) {
        Map<String, Object> params = new HashMap<>();
        ArrayList<Object> pickupTimeslot = new ArrayList<>();
        if (selectedItem != null) {
            pickupTimeslot.add(selectedItem.getTimeslotBeginTimestamp());
            pickupTimeslot.add(selectedItem.getTimeslotEndTimestamp());
        }
        params.put("af_pickup_timeslot", pickupTimeslot);
        params.put("af_content_type", "Parcel");

        AnalyticsHub.INSTANCE.logEvent("af_postal_timeslot_selection", params);
    }
}
