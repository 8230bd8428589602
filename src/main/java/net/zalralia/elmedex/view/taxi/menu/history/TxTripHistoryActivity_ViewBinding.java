/*
 * Butter Knife binding that looks up four required views in TxTripHistoryActivity's layout and
 * assigns them to the activity's fields, checking each view's type. The views are the recycler
 * view, the empty layout and its text, and the close icon. No click listeners are attached. unbind
 * clears those fields and may run only once.
 */
package net.zalralia.elmedex.view.taxi.menu.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxTripHistoryActivity_ViewBinding implements Unbinder {
    private TxTripHistoryActivity target;

    public TxTripHistoryActivity_ViewBinding(TxTripHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is of another class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.tx_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.tx_empty_text, "field 'mEmptyText'", LmTextView.class);
        target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.tx_close_icon, "field 'mImageViewClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        TxTripHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling fields again.
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyLayout = null;
        target.mEmptyText = null;
        target.mImageViewClose = null;
    }
}
