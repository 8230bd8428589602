/*
 * Typed access to the transaction history layout: its toolbar and its list. bind looks up the
 * toolbar, then the RecyclerView, below the given root, and stops with a NullPointerException on
 * the first one missing. It then casts the root to LinearLayout and passes all three to the
 * private constructor. inflate is a shortcut that creates the layout without a parent and then
 * calls bind.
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

/** View binding of layout/fragment_wallet_transaction_history.xml. */
public final class FragmentWalletTransactionHistoryBinding implements ViewBinding {
    /**
     * The same object getRoot returns. It is the view given to bind, not a child found by id.
     */
    private final LinearLayout rootView;
    public final ElmedexToolbar toolbarWalletTransactionHistory;
    public final RecyclerView recyclerviewWalletTransactionHistory;

    private FragmentWalletTransactionHistoryBinding(LinearLayout rootView, ElmedexToolbar toolbarWalletTransactionHistory, RecyclerView recyclerviewWalletTransactionHistory) {
        this.rootView = rootView;
        this.toolbarWalletTransactionHistory = toolbarWalletTransactionHistory;
        this.recyclerviewWalletTransactionHistory = recyclerviewWalletTransactionHistory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletTransactionHistoryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_wallet_transaction_history, null, false));
    }

    /**
     * Works on any view already holding this layout, including one inflated elsewhere. A root that
     * is not a ViewGroup yields null from both lookups and fails on the toolbar id.
     */
    public static FragmentWalletTransactionHistoryBinding bind(View rootView) {
        int id;
        id = R.id.toolbar_wallet_transaction_history;
        ElmedexToolbar toolbarWalletTransactionHistory = ViewBindings.findChildViewById(rootView, id);
        if (toolbarWalletTransactionHistory == null) throw missing(rootView, id);
        id = R.id.recyclerview_wallet_transaction_history;
        RecyclerView recyclerviewWalletTransactionHistory = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewWalletTransactionHistory == null) throw missing(rootView, id);
        return new FragmentWalletTransactionHistoryBinding((LinearLayout) rootView, toolbarWalletTransactionHistory, recyclerviewWalletTransactionHistory);
    }

    /**
     * Shared by both checks in bind, which throw what it returns.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
