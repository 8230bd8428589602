/*
 * Binds the list and search fields of ContactLineActivity from a source view, throwing if an id is
 * missing or has another type. unbind clears both fields once, and a second call throws
 * IllegalStateException.
 */
package net.zalralia.elmedex.activities;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class ContactLineActivity_ViewBinding implements Unbinder {
  private ContactLineActivity target;

  public ContactLineActivity_ViewBinding(ContactLineActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditTextSearch = Utils.findRequiredViewAsType(source, R.id.etSearchBar, "field 'mEditTextSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ContactLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEditTextSearch = null;
  }
}
