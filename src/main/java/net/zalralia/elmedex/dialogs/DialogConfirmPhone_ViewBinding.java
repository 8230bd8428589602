/*
 * Binds a DialogConfirmPhone to its inflated layout. Required views are looked up by id, cast and
 * stored in the dialog's fields, and both buttons are wired to its onClick through debouncing
 * listeners. The button views are kept so unbind can detach those listeners; unbind also nulls the
 * fields and works only once.
 */
package net.zalralia.elmedex.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class DialogConfirmPhone_ViewBinding implements Unbinder {
  private DialogConfirmPhone target;

  /**
   * The register-again button, kept for unbind because it is both a field and a click target.
   */
  private View registerAgainButtonView;

  /**
   * The confirm button has no field in the dialog, so this is the only reference to it.
   */
  private View confirmButtonView;

  public DialogConfirmPhone_ViewBinding(DialogConfirmPhone target, View source) {
    this.target = target;

    View view;
    target.mPhoneNoText = Utils.findRequiredViewAsType(source, R.id.popup_confirm_phone_no, "field 'mPhoneNoText'", LmTextView.class);
    target.mImageViewPhoneConfirm = Utils.findRequiredViewAsType(source, R.id.imageview_phone_confirm, "field 'mImageViewPhoneConfirm'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_phone_confirm_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.textview_phone_confirm_description, "field 'mTextViewDescription'", TextView.class);
    // Fetched once, cast to LmButton for mButtonCancel and also given a click listener.
    view = Utils.findRequiredView(source, R.id.register_again_button, "field 'mButtonCancel' and method 'onClick'");
    target.mButtonCancel = Utils.castView(view, R.id.register_again_button, "field 'mButtonCancel'", LmButton.class);
    registerAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Looked up only to attach the listener; the quoted text names the method in any missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DialogConfirmPhone target = this.target;
    // Calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNoText = null;
    target.mImageViewPhoneConfirm = null;
    target.mTextViewTitle = null;
    target.mTextViewDescription = null;
    target.mButtonCancel = null;

    // Removing the listeners drops their captured reference to the dialog.
    registerAgainButtonView.setOnClickListener(null);
    registerAgainButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
