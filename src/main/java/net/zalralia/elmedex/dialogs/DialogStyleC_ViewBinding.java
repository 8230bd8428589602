/*
 * Binds a DialogStyleC to its layout and resources. The constructor looks up the two text views,
 * both buttons and the divider by id in the source view, gives each button a debouncing listener
 * that forwards to onClick, and reads common_dialog_width as pixels from the source view's
 * resources. unbind runs once, nulling the view fields and detaching both listeners; mDialogWidth
 * is an int and keeps the value that was read.
 */
package net.zalralia.elmedex.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class DialogStyleC_ViewBinding implements Unbinder {
  private DialogStyleC target;

  private View positiveButtonView;

  private View negativeButtonView;

  public DialogStyleC_ViewBinding(final DialogStyleC target, View source) {
    this.target = target;

    View view;
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogC_primary_textview, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.popUpDialogC_secondary_textview, "field 'mSecondaryTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popUpDialogC_positive_button, "field 'mPositiveButton' and method 'onClick'");
    target.mPositiveButton = Utils.castView(view, R.id.popUpDialogC_positive_button, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    // Both buttons share the dialog's single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popUpDialogC_negative_button, "field 'mNegativeButton' and method 'onClick'");
    target.mNegativeButton = Utils.castView(view, R.id.popUpDialogC_negative_button, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCenterHorizontalLineView = Utils.findRequiredView(source, R.id.popUpDialogC_center_vertical, "field 'mCenterHorizontalLineView'");

    // The dimension comes from the source view's context, so it follows that context's resources;
    // getDimensionPixelSize rounds the value to whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDialogWidth = res.getDimensionPixelSize(R.dimen.common_dialog_width);
  }

  @Override
  public void unbind() {
    DialogStyleC target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;
    target.mPositiveButton = null;
    target.mNegativeButton = null;
    target.mCenterHorizontalLineView = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
