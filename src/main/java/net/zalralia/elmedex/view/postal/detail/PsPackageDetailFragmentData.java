/*
 * Holds the data behind PsPackageDetailFragment and turns it into two adapter lists. bindData
 * copies the view info, order, selected package, COD option and state id from PsOrderDetailState.
 * It then rebuilds an order list, where every row receives this object, and a tracking graph list
 * of per-step states. The icon type of the package, or else of the order, picks the status colour
 * and icon. Four fields survive parcelling, after which both lists are rebuilt, and getSession
 * finds the originating state again by its stored id.
 */
package net.zalralia.elmedex.view.postal.detail;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.utils.base.BaseState;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.CodOption;
import com.elmedex.parcel.features.common.data.PsOrder;
import com.elmedex.parcel.features.common.data.PsOrderPackage;
import com.elmedex.parcel.features.detail.data.PsOrderDetail;

import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.view.postal.detail.component.detail.PsIxOdAction;
import net.zalralia.elmedex.view.postal.detail.component.detail.PsIxOdOrder;
import net.zalralia.elmedex.view.postal.detail.component.detail.PsIxOdPackage;
import net.zalralia.elmedex.view.postal.detail.component.detail.PsIxOdPackageOff;
import net.zalralia.elmedex.view.postal.detail.component.detail.PsIxOdPickup;
import net.zalralia.elmedex.view.postal.detail.component.detail.PsIxOdRecipient;
import net.zalralia.elmedex.view.postal.detail.component.detail.PsIxOdSender;
import net.zalralia.elmedex.view.postal.detail.component.graph.PsIxGpLine;
import net.zalralia.elmedex.view.postal.detail.component.graph.PsIxGpText1;
import net.zalralia.elmedex.view.postal.detail.component.graph.PsIxGpText3;

public class PsPackageDetailFragmentData extends BaseState implements Parcelable {

    /*
     * Fields - Data
     *
     */
    private PsOrderDetail.ViewInfo viewInfo;
    private PsOrder order;
    private PsOrderPackage orderPackage;
    private CodOption sessionInfo;


    /*
     * Fields - adapters
     *
     */
    private final BaseViewHolder.ViewHolderFactory orderViewFactory = new BaseViewHolder.ViewHolderFactory() {

        @Override
        public BaseViewHolder.BaseItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
            switch (type) {

                case 1:
                    return new PsIxOdOrder(inflater, parent);

                case 2:
                    return new PsIxOdPickup(inflater, parent);

                case 3:
                    return new PsIxOdPackage(inflater, parent);

                case 4:
                    return new PsIxOdSender(inflater, parent);

                case 5:
                    return new PsIxOdRecipient(inflater, parent);

                case 6:
                    return new PsIxOdAction(inflater, parent);

                case 7:
                    return new PsIxOdPackageOff(inflater, parent);

                default:
                    return null;
            }
        }

    };

    /**
     * Must stay below orderViewFactory: field initializers run in textual order, so moving it
     * above would hand the adapter a null factory.
     */
    private final BaseViewHolder orderAdapter = new BaseViewHolder(orderViewFactory);

    /**
     * Graph row types 0, 1 and 2 match the types rebuildGraphItems adds for main text, sub-text
     * and connecting lines.
     */
    private final BaseViewHolder.ViewHolderFactory graphViewFactory = new BaseViewHolder.ViewHolderFactory() {

        @Override
        public BaseViewHolder.BaseItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent,
            int type) {
            switch (type) {

                case 0:
                    return new PsIxGpText1(inflater, parent);

                case 1:
                    return new PsIxGpText3(inflater, parent);

                case 2:
                    return new PsIxGpLine(inflater, parent);

                default:
                    return null;
            }
        }

    };

    private final BaseViewHolder graphAdapter = new BaseViewHolder(graphViewFactory);


    /*
     * Constructor
     *
     */
    public PsPackageDetailFragmentData() {
        // do nothing
    }

    /**
     * The presenter's view info must be non-null, since rebuilding the graph reads its tracking
     * list right away.
     */
    public void bindData(PsOrderDetailState presenter) {

        // extract from presenter
        orderId = presenter.getStateId();
        viewInfo = presenter.getViewInfo();
        order = presenter.getOrder();
        sessionInfo = presenter.getCodOption();
        orderPackage = presenter.getOrderPackage();

        // rebuild items
        rebuildOrderItems();
        rebuildGraphItems();

    }

    public PsOrderDetailState getSession() {

        // Zero means no state id was recorded, so no lookup is attempted.
        if (orderId == 0) {
            return null;
        }

        return (PsOrderDetailState) PsOrderDetailState.findById(orderId);
    }

    public int getStatusColor() {

        // The package's icon type wins over the order's; for example, order "RED" with package
        // "BLACK" gives rgb(85, 85, 85), and any value other than RED or BLACK falls through to
        // rgb(10, 183, 88). order must be non-null.
        String iconType = order.getIconType();
        if (orderPackage != null) {
            iconType = orderPackage.getIconType();
        }

        if (StringUtils.isEqual(iconType, "RED")) {
            return Color.rgb(245, 78, 95);
        }

        if (StringUtils.isEqual(iconType, "BLACK")) {
            return Color.rgb(85, 85, 85);
        }

        return Color.rgb(10, 183, 88);
    }

    public int getStatusIcon() {

        // Uses the same selection as getStatusColor; RED and BLACK share the unhappy icon, and
        // everything else gets the happy one.
        String iconType = order.getIconType();
        if (orderPackage != null) {
            iconType = orderPackage.getIconType();
        }

        if (StringUtils.isEqual(iconType, "RED")) {
            return R.drawable.ps_tracking_open_unhappy;
        }

        if (StringUtils.isEqual(iconType, "BLACK")) {
            return R.drawable.ps_tracking_open_unhappy;
        }

        return R.drawable.ps_tracking_open_happy;
    }


    /*
     * Fields - Item
     *
     */
    private long      orderId;

    public void rebuildOrderItems() {

        // clear items before
        orderAdapter.clearItems();

        // add info
        orderAdapter.addItem(1, this);

        // add order sections
        if (orderPackage == null) {

            orderAdapter.addItem(2, this);
            orderAdapter.addItem(7, this);
            orderAdapter.addItem(4, this);
            orderAdapter.addItem(6, this);

        }
        else {

            orderAdapter.addItem(3, this);
            orderAdapter.addItem(4, this);
            orderAdapter.addItem(5, this);

        }

        // update
        orderAdapter.refreshItems();

    }

    /*
     * Parcel & getters
     *
     */
    protected PsPackageDetailFragmentData(Parcel in) {
        // The read order must match writeToParcel: id, view info, order, package. Context and
        // listener are not in the parcel and are set again by the fragment's onCreate.
        orderId = in.readLong();
        viewInfo = in.readParcelable(PsOrderDetail.ViewInfo.class.getClassLoader());
        order = in.readParcelable(PsOrder.class.getClassLoader());
        orderPackage = in.readParcelable(PsOrderPackage.class.getClassLoader());

        // rebuild items
        rebuildOrderItems();
        rebuildGraphItems();
    }

    public BaseViewHolder getOrderAdapter() {
        return orderAdapter;
    }

    public void rebuildGraphItems() {

        graphAdapter.clearItems();

        // Example with three steps (active, active, inactive) and no sub-texts: the rows are text,
        // line(true, true), text, line(true, false), text, line(false, false), then the closing
        // line, seven rows in all; an empty list yields only the closing line.
        for (int i = 0; i < viewInfo.getTrackingInfoList().size(); i++) {

            PsOrderDetail.TrackingInfo trackingInfo = viewInfo.getTrackingInfoList().get(i);

            // add text item
            boolean hasUpLine = i > 0;
            boolean hasDownLine = i < viewInfo.getTrackingInfoList().size() - 1;

            boolean upStatus = trackingInfo.isActive();
            // downStatus reflects the next step; the short-circuit && stops the last step from
            // reading past the end of the list.
            boolean downStatus = hasDownLine && viewInfo.getTrackingInfoList().get(i + 1).isActive();

            // add main text
            graphAdapter.addItem(0, new PsIxGpText1.TrackingState(trackingInfo,
                hasUpLine,
                hasDownLine,
                upStatus,
                downStatus));

            // add sub text
            if (trackingInfo.getSubTextList() != null) {

                // A null sub-text list is skipped; sub-text rows carry the step's down-line and
                // status flags but no up-line flag.
                for (PsOrderDetail.TrackingSubText item : trackingInfo.getSubTextList()) {
                    graphAdapter.addItem(1, new PsIxGpText3.TextState(item.getText(),
                        hasDownLine,
                        upStatus,
                        downStatus));
                }
            }

            // add connecting line
            graphAdapter.addItem(2,
                new PsIxGpLine.LineState(hasDownLine, downStatus));

        }

        // update
        graphAdapter.addItem(2, new PsIxGpLine.LineState(false, false));
        graphAdapter.refreshItems();

    }

    public BaseViewHolder getGraphAdapter() {
        return graphAdapter;
    }

    public PsOrderDetail.ViewInfo getViewInfo() {
        return viewInfo;
    }

    public PsOrder getOrder() {
        return order;
    }


    public PsOrderPackage getOrderPackage() {
        return orderPackage;
    }

    /*
     * Creator
     *
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(orderId);
        dest.writeParcelable(viewInfo, flags);
        dest.writeParcelable(order, flags);
        dest.writeParcelable(orderPackage, flags);
    }

    /**
     * Android uses this creator to rebuild the object from a parcel, including the copy the
     * fragment saves in its instance state.
     */
    public static final Parcelable.Creator<PsPackageDetailFragmentData> CREATOR = new
        Parcelable.Creator<PsPackageDetailFragmentData>() {
            @Override
            public PsPackageDetailFragmentData createFromParcel(Parcel in) {
                return new PsPackageDetailFragmentData(in);
            }

            @Override
            public PsPackageDetailFragmentData[] newArray(int size) {
                return new PsPackageDetailFragmentData[size];
            }
        };
}
