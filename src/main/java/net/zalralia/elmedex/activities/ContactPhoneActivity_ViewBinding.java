/*
 * Connects ContactPhoneActivity's two bound fields to views found by id in the given source, and
 * fails if either id is missing or of the wrong type. unbind sets those fields to null and drops
 * the target, so a second call throws IllegalStateException.
 */
package net.zalralia.elmedex.activities;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class ContactPhoneActivity_ViewBinding implements Unbinder {
  private ContactPhoneActivity target;

  public ContactPhoneActivity_ViewBinding(ContactPhoneActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditTextSearch = Utils.findRequiredViewAsType(source, R.id.etSearchBar, "field 'mEditTextSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ContactPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditTextSearch = null;
  }
}
