package net.zalralia.elmedex.view.postal.detail;

import com.elmedex.linemanshared.common.utils.base.BaseState;
import com.elmedex.parcel.features.common.data.CodOption;
import com.elmedex.parcel.features.common.data.PsOrder;
import com.elmedex.parcel.features.common.data.PsOrderPackage;
import com.elmedex.parcel.features.detail.data.PsOrderDetail;

import java.util.ArrayList;

/**
 * The order detail screen's state: which order (and which of its parcels, by tracking id, when one
 * is asked for) and the detail loaded for it.
 */
public class PsOrderDetailState extends BaseState {

    private String orderId;
    private String sessionInfo;
    private PsOrderDetail orderDetail;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** The tracking id of the parcel asked for, or null for the whole order. */
    public String getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(String sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public void setOrderDetail(PsOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public PsOrder getOrder() {
        return orderDetail != null ? orderDetail.getOrderInfo() : null;
    }

    public PsOrderDetail.ViewInfo getViewInfo() {
        return orderDetail != null ? orderDetail.getViewInfo() : null;
    }

    public CodOption getCodOption() {
        return getOrder() != null ? getOrder().getCodOption() : null;
    }

    public ArrayList<PsOrderPackage> getPackageList() {
        if (orderDetail == null || orderDetail.getParcelList() == null) {
            return new ArrayList<>();
        }
        return orderDetail.getParcelList();
    }

    public int getPackageCount() {
        return getPackageList().size();
    }

    /** The parcel asked for, or null when the whole order is shown. */
    public PsOrderPackage getOrderPackage() {
        if (sessionInfo == null) {
            return null;
        }
        for (PsOrderPackage orderPackage : getPackageList()) {
            if (sessionInfo.equals(orderPackage.getTrackingId())) {
                return orderPackage;
            }
        }
        return null;
    }
}
