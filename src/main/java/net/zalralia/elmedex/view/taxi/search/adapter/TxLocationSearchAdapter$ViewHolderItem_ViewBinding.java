/*
 * Fills the three view fields of a search-result row holder from its row view, and clears them
 * again on unbind.
 */
package net.zalralia.elmedex.view.taxi.search.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxLocationSearchAdapter$ViewHolderItem_ViewBinding implements Unbinder {
	private TxLocationSearchAdapter.ViewHolderItem holder;

	@UiThread
	public TxLocationSearchAdapter$ViewHolderItem_ViewBinding(TxLocationSearchAdapter.ViewHolderItem holder, View source) {
		this.holder = holder;

		// findRequiredViewAsType throws if the id is missing from the row layout or the view has
		// another type; the quoted field name goes into that error message.
		holder.icon = Utils.findRequiredViewAsType(source, R.id.location_recent_img, "field 'icon'", ImageView.class);
		holder.addressTv = Utils.findRequiredViewAsType(source, R.id.location_search_item_address, "field 'addressTv'", LmTextView.class);
		holder.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.location_search_item_add_detail, "field 'addressDetailTv'", LmTextView.class);
	}

	@Override
	public void unbind() {
		TxLocationSearchAdapter.ViewHolderItem holder = this.holder;
		if (holder == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropping the holder reference before clearing the fields makes a second unbind fail the
		// check above instead of running again.
		this.holder = null;

		holder.icon = null;
		holder.addressTv = null;
		holder.addressDetailTv = null;
	}
}
