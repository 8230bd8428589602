/*
 * Attaches the views of a dialog layout to the fields of a DialogStyleD and sends clicks on its
 * positive and negative buttons to the dialog's onClick, then undoes both in unbind. The
 * constructor looks up every view by id under the given source root and throws if any is missing
 * or has the wrong type. It also keeps the two button views here, so unbind can remove their
 * listeners.
 */
package net.zalralia.elmedex.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class DialogStyleD_ViewBinding implements Unbinder {
  private DialogStyleD target;

  /**
   * Held here rather than read back from the target, so unbind can still reach the view after the
   * target's fields are cleared.
   */
  private View positiveButtonView;

  private View negativeButtonView;

  public DialogStyleD_ViewBinding(final DialogStyleD target, View source) {
    this.target = target;

    View view;
    target.mPrimaryImage = Utils.findRequiredViewAsType(source, R.id.popUpDialogD_primary_imageview, "field 'mPrimaryImage'", ImageView.class);
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogD_primary_textview, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogD_secondary_textview, "field 'mSecondaryTextView'", TextView.class);
    // One lookup serves both the field and the click listener; the description string is only used
    // in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.popUpDialogD_positive_button, "field 'mPositiveButton' and method 'onClick'");
    target.mPositiveButton = Utils.castView(view, R.id.popUpDialogD_positive_button, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap calls onClick once. Both
    // buttons share onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popUpDialogD_negative_button, "field 'mNegativeButton' and method 'onClick'");
    target.mNegativeButton = Utils.castView(view, R.id.popUpDialogD_negative_button, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This field is a plain View, so no cast is needed.
    target.mCenterHorizontalLineView = Utils.findRequiredView(source, R.id.popUpDialogD_center_vertical, "field 'mCenterHorizontalLineView'");
    target.mConditionalTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogD_conditional_textview, "field 'mConditionalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogStyleD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.mPrimaryImage = null;
    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;
    target.mPositiveButton = null;
    target.mNegativeButton = null;
    target.mCenterHorizontalLineView = null;
    target.mConditionalTextView = null;

    // Removing the listeners drops the anonymous classes that hold the dialog.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
