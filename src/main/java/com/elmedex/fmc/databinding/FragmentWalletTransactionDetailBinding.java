/*
 * Binds the transaction detail layout, a LinearLayout root holding a toolbar and a RecyclerView.
 * inflate creates the layout with no parent and passes it to bind. bind finds both views by id,
 * throws a NullPointerException naming the first one absent, and otherwise builds the binding.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

/** View binding of layout/fragment_wallet_transaction_detail.xml. */
public final class FragmentWalletTransactionDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ElmedexToolbar toolbarWalletTransactionDetail;
    /**
     * Only the view is held here. This class sets no adapter or layout manager, so the caller must
     * attach them.
     */
    public final RecyclerView recyclerviewWalletTransactionDetail;

    private FragmentWalletTransactionDetailBinding(LinearLayout rootView, ElmedexToolbar toolbarWalletTransactionDetail, RecyclerView recyclerviewWalletTransactionDetail) {
        this.rootView = rootView;
        this.toolbarWalletTransactionDetail = toolbarWalletTransactionDetail;
        this.recyclerviewWalletTransactionDetail = recyclerviewWalletTransactionDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletTransactionDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_wallet_transaction_detail, null, false));
    }

    /**
     * The toolbar is checked before the list, so a layout missing both reports the toolbar id.
     */
    public static FragmentWalletTransactionDetailBinding bind(View rootView) {
        int id;
        id = R.id.toolbar_wallet_transaction_detail;
        ElmedexToolbar toolbarWalletTransactionDetail = ViewBindings.findChildViewById(rootView, id);
        if (toolbarWalletTransactionDetail == null) throw missing(rootView, id);
        id = R.id.recyclerview_wallet_transaction_detail;
        RecyclerView recyclerviewWalletTransactionDetail = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewWalletTransactionDetail == null) throw missing(rootView, id);
        return new FragmentWalletTransactionDetailBinding((LinearLayout) rootView, toolbarWalletTransactionDetail, recyclerviewWalletTransactionDetail);
    }

    /**
     * getResourceName gives the readable name of id, so the message shows which layout entry is
     * absent instead of a raw integer.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
