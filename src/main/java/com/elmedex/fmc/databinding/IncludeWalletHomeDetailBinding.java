/*
 * Binds the wallet home detail section: a header text and a RecyclerView of transactions.
 * FragmentWalletHomeBinding.bind calls bind here with the view found under its include id, and
 * inflate builds the section on its own without a parent. Both views are required. bind throws a
 * NullPointerException naming the first one missing and casts the root to LinearLayout.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/include_wallet_home_detail.xml. */
public final class IncludeWalletHomeDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textviewWalletHomeDetailHeader;
    /**
     * Holds only the list view itself; this class supplies no adapter or items.
     */
    public final RecyclerView recyclerviewWalletHomeDetailTransactions;

    private IncludeWalletHomeDetailBinding(LinearLayout rootView, TextView textviewWalletHomeDetailHeader, RecyclerView recyclerviewWalletHomeDetailTransactions) {
        this.rootView = rootView;
        this.textviewWalletHomeDetailHeader = textviewWalletHomeDetailHeader;
        this.recyclerviewWalletHomeDetailTransactions = recyclerviewWalletHomeDetailTransactions;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeWalletHomeDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.include_wallet_home_detail, null, false));
    }

    /**
     * When reached through the home screen's bind, rootView is the include's view, so a missing
     * child here fails the whole home binding.
     */
    public static IncludeWalletHomeDetailBinding bind(View rootView) {
        int id;
        id = R.id.textview_wallet_home_detail_header;
        TextView textviewWalletHomeDetailHeader = ViewBindings.findChildViewById(rootView, id);
        if (textviewWalletHomeDetailHeader == null) throw missing(rootView, id);
        id = R.id.recyclerview_wallet_home_detail_transactions;
        RecyclerView recyclerviewWalletHomeDetailTransactions = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewWalletHomeDetailTransactions == null) throw missing(rootView, id);
        return new IncludeWalletHomeDetailBinding((LinearLayout) rootView, textviewWalletHomeDetailHeader, recyclerviewWalletHomeDetailTransactions);
    }

    /**
     * Builds, but does not throw, the missing-view exception.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
