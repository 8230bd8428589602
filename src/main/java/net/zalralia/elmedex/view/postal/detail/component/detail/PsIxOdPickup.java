/*
 * Shows the pickup section of a parcel order's detail list and lets the user reschedule the
 * pickup. bindData fills in the courier title and the pickup description, adds a verification-code
 * line when one exists, and shows the change-schedule link only for cancelable orders. Tapping the
 * link fetches the open pickup slots for the order's courier and location through CategoryLoader,
 * then opens a time picker with the current slot preselected. Picking a slot logs an analytics
 * event, sends the new slot with the unchanged address through InquirySubmitter, and on success
 * refreshes this detail data and every OrderListController instance.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.PickupStatus;
import com.elmedex.parcel.features.common.data.PsOrder;
import com.elmedex.parcel.features.detail.data.PsUpdatePickup;
import com.elmedex.parcel.features.neworder.data.PsScheduleSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalralia.elmedex.common.loader.CategoryLoader;
import net.zalralia.elmedex.common.loader.InquirySubmitter;
import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.view.postal.detail.PsPackageDetailFragmentData;
import net.zalralia.elmedex.view.postal.list.OrderListController;
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgNoSchedule;
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectTime;

public class PsIxOdPickup extends BaseViewHolder.BaseItemHolder<PsPackageDetailFragmentData> {

    @BindView(R.id.txtTitle)
    protected TextView txtTitle;

    @BindView(R.id.txtPickupInfo1)
    protected TextView txtPickupInfo1;

    @BindView(R.id.txtPickupInfo2)
    protected TextView txtPickupInfo2;

    /**
     * Shown only for cancelable orders; the binding class sends its clicks to onTxtChangeSchedule.
     */
    @BindView(R.id.txtChangeSchedule)
    protected TextView txtChangeSchedule;

    /**
     * super must run first: it inflates ps_ix_od_pickup into parent, and ButterKnife.bind then
     * needs the resulting itemView to look up the annotated views.
     */
    public PsIxOdPickup(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_od_pickup);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int position, PsPackageDetailFragmentData data) {

        PsOrder order = data.getOrder();

        // The title is the localized "pickup by" prefix and the courier label, joined by a single
        // space.
        String titleStr = StringUtils.join(" ", getString(R.string.ps_order_confirm_pickup_by), order.getCourierLabel());
        txtTitle.setText(titleStr);

        txtPickupInfo1.setText(order.getPickupInfoDescription());

        // An empty verification code hides the second line completely, so the code label never
        // appears with a blank value.
        if (StringUtils.isEmpty(order.getPickupVerificationCode())) {
            txtPickupInfo2.setVisibility(View.GONE);
        } else {
            txtPickupInfo2.setVisibility(View.VISIBLE);
            // The code is passed as the single format argument of the pickup-code string resource.
            txtPickupInfo2.setText(getString(R.string.ps_tracking_info_pickup_code, new Object[] {
                    order.getPickupVerificationCode()
            }));
        }

        if (order.isCancelable()) {
            txtChangeSchedule.setVisibility(View.VISIBLE);
        } else {
            txtChangeSchedule.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.txtChangeSchedule)
    public void onTxtChangeSchedule() {

        PsOrder order = getData().getOrder();

        // The slot query asks about this order's courier only, as a one-element id array, at the
        // order's stored pickup coordinates.
        PsScheduleSet.ScheduleRequest request = new PsScheduleSet.ScheduleRequest();
        request.setCourierIdList(new String[] {
                order.getCourierId()
        });
        request.setPickupLat(order.getPickupLat());
        request.setPickupLong(order.getPickupLong());

        // CategoryLoader builds the fetcher through createModel and reports back through these
        // callbacks; the fetch itself starts in onPostLoad, using the request built above, which
        // the anonymous class captures.
        CategoryLoader.load(getActivity(), new CategoryLoader.CategoryLoadListener<PsScheduleSet.ScheduleFetcher>() {
            @Override
            public PsScheduleSet.ScheduleFetcher createModel() {
                return new PsScheduleSet.ScheduleFetcher();
            }

            @Override
            public void onPostLoad(PsScheduleSet.ScheduleFetcher scheduleFetcher) {
                scheduleFetcher.fetchSchedule(request);
            }

            @Override
            public void onLoadSuccess(PsScheduleSet.ScheduleFetcher scheduleFetcher) {

                PickupStatus status = new PickupStatus();
                // The fetched pickup slots go into a PickupStatus so that a slot can be matched by
                // its begin time.
                status.setSchedules(scheduleFetcher.getSchedule().getPickupList());

                // Preselects the slot whose begin matches the order's current timeslot; if no
                // offered slot matches, the status's default item is preselected instead.
                PsScheduleSet.ScheduleItem selected = status.findItem(getData().getOrder().getPickupTimeslotBegin());
                if (selected == null) {
                    selected = status.getDefaultItem();
                }

                // The dialog reports the user's choice back through the timeSelectListener field.
                PsDlgSelectTime.newInstance(getActivity().getSupportFragmentManager(), status, selected, timeSelectListener);
            }

            @Override
            public void onPreLoad(PsScheduleSet.ScheduleFetcher scheduleFetcher) {

            }

            // Any error code other than the two handled below shows nothing from this holder.
            @Override
            public void onLoadFailed(PsScheduleSet.ScheduleFetcher scheduleFetcher, int whatError) {
                // errors 3 and 4 mean no pickup schedule can be offered
                if (whatError == 3 || whatError == 4) {
                    PsDlgNoSchedule.showNoSchedule(getActivity().getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * One listener instance serves every dialog this holder opens, and it dismisses the dialog
     * first whether the user picks a time or cancels.
     */
    private PsDlgSelectTime.TimeSelectListener timeSelectListener = new PsDlgSelectTime.TimeSelectListener() {
        @Override
        public void onTimeSelected(PsDlgSelectTime dialog) {
            dialog.dismiss();
            PsScheduleSet.ScheduleItem selected = dialog.getSelectedItem();
            logTimeslotSelection(selected);
            PsOrder order = getData().getOrder();
            // Only the time changes: the coordinates and address are copied from the order as they
            // are, and the begin and end timestamps come from the dialog's selected item.
            PsUpdatePickup.RequestParam updateRequest = new PsUpdatePickup.RequestParam();
            updateRequest.setPickupLat(order.getPickupLat());
            updateRequest.setPickupLong(order.getPickupLong());
            updateRequest.setPickupAddress(order.getPickupAddress());
            updateRequest.setPickupAddressDetail(order.getPickupAddressDetail());
            updateRequest.setTimeslotBegin(dialog.getSelectedItem().getTimeslotBeginTimestamp());
            updateRequest.setTimeslotEnd(dialog.getSelectedItem().getTimeslotEndTimestamp());
            // InquirySubmitter runs the update: createTask builds the task, execute sends it for
            // this order's id, and getErrorMessage returns the server's response message when a
            // pickup response exists, otherwise null.
            InquirySubmitter.submit(getContext(), new InquirySubmitter.InquirySubmitListener<PsUpdatePickup.UpdatePickupTask>() {
                @Override
                public PsUpdatePickup.UpdatePickupTask createTask() {
                    return new PsUpdatePickup.UpdatePickupTask();
                }

                @Override
                public void execute(PsUpdatePickup.UpdatePickupTask task) {
                    task.requestPickup(getData().getOrder().getOrderId(), updateRequest);
                }

                @Override
                public String getErrorMessage(PsUpdatePickup.UpdatePickupTask task, int whatError) {
                    if (task.getPickup() != null){
                        return task.getPickup().getResponseMessage();
                    }
                    return null;
                }

                @Override
                public void onSuccess(PsUpdatePickup.UpdatePickupTask task) {
                    Toast.makeText(getContext(), getString(R.string.ps_common_toast_success), Toast.LENGTH_SHORT).show();
                    // The detail data is refreshed first, then each live OrderListController, so
                    // both screens pick up the new slot; each receives the same argument, 1.
                    getData().refresh(1);
                    for (OrderListController controller : OrderListController.getInstances(OrderListController.class)) {
                        controller.refresh(1);
                    }
                }

                @Override
                public void onError(PsUpdatePickup.UpdatePickupTask task, int whatError) {

                }
            });

        }

        @Override
        public void onTimeCancelled(PsDlgSelectTime dialog) {
            dialog.dismiss();
        }
    };

    /**
     * Sends the chosen slot as a list holding its begin timestamp and then its end timestamp; for
     * example, a slot from 1000 to 2000 gives [1000, 2000]. A null selection sends an empty list.
     */
    private void logTimeslotSelection(PsScheduleSet.ScheduleItem selected) {
        List<Long> selection = new ArrayList<Long>();
        Map<String, Object> eventValue = new HashMap<String, Object>();
        if (selected != null) {
            selection.add(selected.getTimeslotBeginTimestamp());
            selection.add(selected.getTimeslotEndTimestamp());
        }
        eventValue.put("af_pickup_timeslot", selection);
        eventValue.put("af_content_type", "Parcel");
        AnalyticsHub.INSTANCE.trackEvent("af_postal_timeslot_selection", eventValue);

    }
}
