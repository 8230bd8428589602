/*
 * Finds the views of the general customer-support form in a given view tree and assigns eight of
 * them to fields of the target fragment. Taps on four of them (submit, the two clear buttons and
 * the type layout) go to target.onClick(View). unbind() may run once; afterwards the fragment's
 * fields are null and none of the four views keeps a listener pointing at the fragment. The type
 * layout has no fragment field, so viewType is the only reference that lets unbind() detach it.
 */
package net.zalralia.elmedex.fragments.cs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class OthersFragment_ViewBinding implements Unbinder {
  /**
   * Null only after unbind(); a second unbind() sees null and throws IllegalStateException before
   * touching the already-cleared view fields.
   */
  private OthersFragment target;

  private View viewSubmit;

  private View viewClearEmail;

  private View viewClearPhone;

  private View viewType;

  /**
   * Every id must exist in source with the expected class, or Utils throws IllegalStateException
   * naming the quoted field. Renaming or retyping one of these views in the layout therefore
   * breaks binding here.
   */
  public OthersFragment_ViewBinding(final OthersFragment target, View source) {
    this.target = target;

    View view;
    // The fragment reads mFragmentRootView only after binding returns, when it attaches its
    // keyboard layout listener.
    target.mFragmentRootView = Utils.findRequiredViewAsType(source, R.id.customerSupportOther_root_relativeLayout, "field 'mFragmentRootView'", RelativeLayout.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.customerSupportOther_type_textView, "field 'mTypeTextView'", LmTextView.class);
    target.mDetailEditText = Utils.findRequiredViewAsType(source, R.id.customerSupportOther_detail_editText, "field 'mDetailEditText'", LmEditText.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.customerSupportOther_email_editText, "field 'mEmailEditText'", LmEditText.class);
    target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.customerSupportOther_phoneNumber_editText, "field 'mPhoneNumberEditText'", LmEditText.class);
    view = Utils.findRequiredView(source, R.id.customerSupportOther_submit_button, "field 'mSubmitButton' and method 'onClick'");
    target.mSubmitButton = Utils.castView(view, R.id.customerSupportOther_submit_button, "field 'mSubmitButton'", LmButton.class);
    viewSubmit = view;
    // All four listeners call the same target.onClick, which switches on view id.
    // DebouncingOnClickListener drops a repeat tap that arrives before its shared flag is re-armed
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerSupportOther_clearEmail_button, "field 'mClearEmailButton' and method 'onClick'");
    target.mClearEmailButton = Utils.castView(view, R.id.customerSupportOther_clearEmail_button, "field 'mClearEmailButton'", ImageButton.class);
    viewClearEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerSupportOther_clearPhone_button, "field 'mClearPhoneButton' and method 'onClick'");
    target.mClearPhoneButton = Utils.castView(view, R.id.customerSupportOther_clearPhone_button, "field 'mClearPhoneButton'", ImageButton.class);
    viewClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerSupportOther_type_RelativeLayout, "method 'onClick'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OthersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentRootView = null;
    target.mTypeTextView = null;
    target.mDetailEditText = null;
    target.mEmailEditText = null;
    target.mPhoneNumberEditText = null;
    target.mSubmitButton = null;
    target.mClearEmailButton = null;
    target.mClearPhoneButton = null;

    // Each anonymous listener holds target, so removing it means the views no longer keep the
    // fragment reachable.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClearEmail.setOnClickListener(null);
    viewClearEmail = null;
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewType.setOnClickListener(null);
    viewType = null;
  }
}
