/*
 * Connects a DialogStyleA to its layout. The constructor looks up each annotated view by id in the
 * source view, stores it in the dialog's fields and gives both buttons a debouncing click listener
 * that calls the dialog's onClick. unbind undoes this once, nulling the fields and detaching the
 * listeners, and throws if called again.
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

public class DialogStyleA_ViewBinding implements Unbinder {
  private DialogStyleA target;

  /**
   * The button views are kept here as well, because unbind clears the dialog's fields and still
   * needs these views to detach the listeners.
   */
  private View positiveButtonView;

  private View negativeButtonView;

  public DialogStyleA_ViewBinding(final DialogStyleA target, View source) {
    this.target = target;

    View view;
    target.mPrimaryImage = Utils.findRequiredViewAsType(source, R.id.popUpDialogA_primary_imageview, "field 'mPrimaryImage'", ImageView.class);
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogA_primary_textview, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogA_secondary_textview, "field 'mSecondaryTextView'", TextView.class);
    // findRequiredView throws when the id is absent from the source view, so a layout without
    // either button fails here rather than later.
    view = Utils.findRequiredView(source, R.id.popUpDialogA_positive_button, "field 'mPositiveButton' and method 'onClick'");
    target.mPositiveButton = Utils.castView(view, R.id.popUpDialogA_positive_button, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    // The debouncing listener drops clicks that follow another too closely, which keeps a fast
    // double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popUpDialogA_negative_button, "field 'mNegativeButton' and method 'onClick'");
    target.mNegativeButton = Utils.castView(view, R.id.popUpDialogA_negative_button, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCenterHorizontalLineView = Utils.findRequiredView(source, R.id.popUpDialogA_center_vertical, "field 'mCenterHorizontalLineView'");
  }

  @Override
  public void unbind() {
    DialogStyleA target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before anything else, so a second unbind hits the null check and
    // throws.
    this.target = null;

    target.mPrimaryImage = null;
    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;
    target.mPositiveButton = null;
    target.mNegativeButton = null;
    target.mCenterHorizontalLineView = null;

    // Removing the listeners releases the anonymous listeners, which hold the dialog through the
    // captured target.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
