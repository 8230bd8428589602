/*
 * Turns a PsOrderDetailState into the adapter rows of an order's package list. rebuild sorts the
 * packages by status, then adds each non-empty section as a header row and, if that section is
 * expanded, one row per package. setState and notifyChanged both rebuild. The expand setters
 * change only the flags, so a caller that flips one must call notifyChanged before the list shows
 * it. onToggle passes a header's section number, 1 or 2, on to the listener.
 */
package net.zalralia.elmedex.view.postal.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elmedex.linemanshared.common.utils.base.BaseState;
import com.elmedex.linemanshared.common.utils.core.StateHolder;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.common.data.PsOrderPackage;
import com.linecorp.linemanth.R;

import net.zalralia.elmedex.view.postal.detail.component.pkg.PsIxPkHeader;
import net.zalralia.elmedex.view.postal.detail.component.pkg.PsIxPkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The package list's state: the order's parcels in two sections, those on their way (1) and those
 * delivered (2), each under a header that folds it; a header's tap reaches the action listener.
 */
public class DetailToggleListener extends BaseState {

    /**
     * Exact, case-sensitive match on getParcelStatus; any other status, including null, counts as
     * on the way.
     */
    private static final String DELIVERED = "DELIVERED";

    private PsOrderDetailState state;
    /**
     * Both sections start expanded.
     */
    private boolean firstExpanded = true;
    private boolean secondExpanded = true;
    private StateHolder.OnActionListener<DetailToggleListener> actionListener;
    /**
     * View type 0 makes header rows and any other type makes package rows; addSection uses 0 and
     * 1.
     */
    private final BaseViewHolder adapter = new BaseViewHolder((LayoutInflater inflater, ViewGroup parent, int type) ->
            type == 0 ? new PsIxPkHeader(inflater, parent) : new PsIxPkInfo(inflater, parent));

    public static Object from(Fragment fragment) {
        return fromFragment(fragment);
    }

    public void attachTo(Fragment fragment) {
        attachToFragment(fragment);
    }

    public void setView(Fragment fragment) {
        setContext(fragment.getContext());
    }

    public void setState(PsOrderDetailState state) {
        this.state = state;
        rebuild();
    }

    public PsOrderDetailState getState() {
        return state;
    }

    public void setOnActionListener(StateHolder.OnActionListener<DetailToggleListener> listener) {
        this.actionListener = listener;
    }

    /** A header was tapped: its section's action. */
    public void onToggle(int section) {
        // With no listener set, a tap does nothing.
        if (actionListener != null) {
            actionListener.onAction(this, section);
        }
    }

    public BaseViewHolder getAdapter() {
        return adapter;
    }

    public boolean isFirstExpanded() {
        return firstExpanded;
    }

    public void setFirstExpanded(boolean expanded) {
        this.firstExpanded = expanded;
    }

    public boolean isSecondExpanded() {
        return secondExpanded;
    }

    public void setSecondExpanded(boolean expanded) {
        this.secondExpanded = expanded;
    }

    public void notifyChanged() {
        rebuild();
    }

    private void rebuild() {
        adapter.clearItems();
        if (state != null) {
            List<PsOrderPackage> onTheWay = new ArrayList<>();
            List<PsOrderPackage> delivered = new ArrayList<>();
            for (PsOrderPackage orderPackage : state.getPackageList()) {
                (DELIVERED.equals(orderPackage.getParcelStatus()) ? delivered : onTheWay).add(orderPackage);
            }
            // The on-the-way section is added first, so it sits above the delivered one.
            addSection(1, firstExpanded, onTheWay, R.string.packages_on_the_way);
            addSection(2, secondExpanded, delivered, R.string.packages_delivered);
        }
        // Runs after clearItems even when state is null, so the list empties on screen.
        adapter.refreshItems();
    }

    private void addSection(int section, boolean expanded, List<PsOrderPackage> packages, int valueResId) {
        // An empty section gets no header: with three packages all delivered, only the section 2
        // header and its three rows appear.
        if (packages.isEmpty()) {
            return;
        }
        // The header gets the package count as text, e.g. "3", together with its two string
        // resources and the section number for taps.
        adapter.addItem(0, new PsIxPkHeader.HeaderState(expanded, String.valueOf(packages.size()),
                R.string.packages_count, valueResId, this, section));
        if (expanded) {
            for (int i = 0; i < packages.size(); i++) {
                // The flag is true for every row but the section's last: with 3 packages, rows 0
                // and 1 get true and row 2 gets false.
                adapter.addItem(1, new PsIxPkInfo.InfoState(state.getOrderId(), packages.get(i), i < packages.size() - 1));
            }
        }
    }
}
