package net.zalralia.elmedex.view.taxi.makeorder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.linemanshared.common.view.BaseViewHolders;
import com.elmedex.taxi.common.model.TxQuoteData;
import com.elmedex.taxi.common.model.TxStatusData;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import net.zalralia.elmedex.view.taxi.makeorder.data.TxFrequentOrderListData;
import net.zalralia.elmedex.view.taxi.makeorder.holder.TxMakeOrderFrequent;

/**
 * The taxi request screen's order: the pickup and destination the summary starts from, whether
 * location is on, the frequent destinations with their row adapter and the notice shown as a
 * banner. The screens it opens find it by its refId.
 */
public class MakeOrderHolder {

    private static final AtomicLong nextId = new AtomicLong();
    private static final Map<Long, WeakReference<MakeOrderHolder>> holders = new ConcurrentHashMap<>();

    private final long refId = nextId.incrementAndGet();
    private final TxQuoteData orderData = new TxQuoteData();
    private boolean locationEnabled;
    private TxFrequentOrderListData frequentOrderList;
    private TxStatusData.TxNotice notice;
    private final BaseViewHolders frequentLocationAdapter = new BaseViewHolders(new BaseViewHolders.ViewHolderFactory() {
        @Override
        public BaseViewHolders.ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new TxMakeOrderFrequent(inflater, parent);
        }
    });
    /** While true, places chosen on other screens are not taken by the request screen. */
    public boolean locked;

    public MakeOrderHolder() {
        holders.put(refId, new WeakReference<>(this));
    }

    /** The holder with this refId while it is still in use; else null. */
    public static MakeOrderHolder get(long refId) {
        WeakReference<MakeOrderHolder> ref = holders.get(refId);
        return ref == null ? null : ref.get();
    }

    public long getRefId() {
        return refId;
    }

    public TxQuoteData getOrderData() {
        return orderData;
    }

    /** The order as the summary starts from it: the same quote data. */
    public TxQuoteData getQuoteData() {
        return orderData;
    }

    /** While the summary is shown, places chosen on the location screens are the summary's. */
    public void setSummaryShown(boolean summaryShown) {
        locked = summaryShown;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public boolean hasPickup() {
        return orderData.getPickup() != null;
    }

    public boolean isPickupSelected() {
        return hasPickup();
    }

    public TxFrequentOrderListData getFrequentOrderList() {
        return frequentOrderList;
    }

    /** Keeps the frequent destinations and gives the adapter one row for each. */
    public void setFrequentOrderList(TxFrequentOrderListData frequentOrderList) {
        this.frequentOrderList = frequentOrderList;
        frequentLocationAdapter.clearItems();
        if (frequentOrderList != null && frequentOrderList.getDestinationList() != null) {
            for (int i = 0; i < frequentOrderList.getDestinationList().size(); i++) {
                frequentLocationAdapter.addItem(0, this);
            }
        }
        frequentLocationAdapter.refreshItems();
    }

    public BaseViewHolders getFrequentLocationAdapter() {
        return frequentLocationAdapter;
    }

    public void setNotice(TxStatusData.TxNotice notice) {
        this.notice = notice;
    }

    /** The notice as a banner; null without a notice. */
    public Banner getBanner() {
        return notice == null ? null : new Banner(notice);
    }

    /** A notice as the request screen shows it: icon, text and the link it opens. */
    public static class Banner {
        private final TxStatusData.TxNotice notice;

        Banner(TxStatusData.TxNotice notice) {
            this.notice = notice;
        }

        public String getIconUrl() {
            return notice.getIconUrl();
        }

        public String getText() {
            return notice.getContent();
        }

        public String getLinkUrl() {
            return notice.getExternalLink();
        }
    }
}
