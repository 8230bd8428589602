package net.zalralia.elmedex.view.postal.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elmedex.linemanshared.common.utils.data.ObservableData;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.PsOrder;
import com.elmedex.parcel.features.list.data.PsOrderList;

import net.zalralia.elmedex.view.postal.list.component.order.PsIxMlOrder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One order list page's data: its type (0 ongoing, else completed), the orders loaded so far, the
 * paging cursor and the adapter that shows them. Live controllers can be told to reload from other
 * screens (getInstances), e.g. after an order was cancelled.
 */
public class OrderListController extends ObservableData {

    private static final String ARG_LIST_TYPE = "ps_order_list_type";
    private static final List<WeakReference<Object>> instances = new ArrayList<>();

    private int listType;
    private boolean hasMore;
    private final ArrayList<PsOrder> orders = new ArrayList<>();
    private WeakReference<Fragment> fragment = new WeakReference<>(null);
    private final BaseViewHolder adapter = new BaseViewHolder(
            (LayoutInflater inflater, ViewGroup parent, int viewType) -> new PsIxMlOrder(inflater, parent));

    public static Object fromFragment(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(ARG_LIST_TYPE)) {
            return null;
        }
        OrderListController controller = new OrderListController();
        controller.setListType(args.getInt(ARG_LIST_TYPE));
        return controller;
    }

    /** The live controllers of the given class whose list is on screen (a closed list's views are gone). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getInstances(Class<T> type) {
        List<T> live = new ArrayList<>();
        synchronized (instances) {
            for (int i = instances.size() - 1; i >= 0; i--) {
                Object o = instances.get(i).get();
                if (o == null) {
                    instances.remove(i);
                } else if (type.isInstance(o) && ((OrderListController) o).showsList()) {
                    live.add((T) o);
                }
            }
        }
        return live;
    }

    public void writeToArguments(Fragment fragment) {
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putInt(ARG_LIST_TYPE, listType);
        fragment.setArguments(args);
    }

    public void attachFragment(Fragment fragment) {
        this.fragment = new WeakReference<>(fragment);
        synchronized (instances) {
            instances.add(new WeakReference<>(this));
        }
    }

    private boolean showsList() {
        Fragment shown = fragment.get();
        return shown != null && shown.getView() != null;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /** The tab the backend lists. */
    public String getRequestStatus() {
        return listType == 0 ? "ongoing" : "completed";
    }

    public boolean hasMore() {
        return hasMore;
    }

    /** The last order shown, after which the next page starts; null before the first page. */
    public String getNextCursor() {
        return orders.isEmpty() ? null : orders.get(orders.size() - 1).getOrderId();
    }

    public BaseViewHolder getAdapter() {
        return adapter;
    }

    /** Takes a loaded page: a reset page replaces the list, a further page adds to it. */
    public void updateOrders(boolean reset, PsOrderList result) {
        if (reset) {
            orders.clear();
        }
        if (result != null && result.getOrderList() != null) {
            orders.addAll(result.getOrderList());
        }
        hasMore = result != null && result.isHasMorePage();
        adapter.clearItems();
        for (int i = 0; i < orders.size(); i++) {
            adapter.addItem(0, new PsIxMlOrder.OrderItem2(orders.get(i), i == orders.size() - 1));
        }
        notifyDataChanged(0);
    }

    /** Action 1: reload from the first page. */
    public void onAction(int action) {
        notifyDataChanged(action);
    }

    public void refresh(int type) {
        notifyDataChanged(type);
    }
}
