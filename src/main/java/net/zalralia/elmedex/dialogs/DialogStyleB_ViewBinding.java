/*
 * Wires a DialogStyleB to its views. The constructor finds the title, both buttons and the
 * RecyclerView by id in the source view, writes them into the dialog's fields and routes both
 * buttons' clicks through debouncing listeners to the dialog's onClick. unbind may run once; it
 * nulls the fields and takes the listeners off the kept button views.
 */
package net.zalralia.elmedex.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class DialogStyleB_ViewBinding implements Unbinder {
  private DialogStyleB target;

  private View positiveButtonView;

  private View negativeButtonView;

  public DialogStyleB_ViewBinding(final DialogStyleB target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, throwing if the view is missing or of another
    // type, so the layout must use an LmTextView here.
    target.mTitleTextview = Utils.findRequiredViewAsType(source, R.id.popUpDialogB_label_textView, "field 'mTitleTextview'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.popUpDialogB_positive_button, "field 'mPositiveButton' and method 'onClick'");
    target.mPositiveButton = Utils.castView(view, R.id.popUpDialogB_positive_button, "field 'mPositiveButton'", Button.class);
    // The raw view is kept so that unbind can detach its listener after the dialog's field has
    // been set to null.
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popUpDialogB_negative_button, "field 'mNegativeButton' and method 'onClick'");
    target.mNegativeButton = Utils.castView(view, R.id.popUpDialogB_negative_button, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneListRecyclerView = Utils.findRequiredViewAsType(source, R.id.popUpDialogB_phoneList_recyclerView, "field 'mPhoneListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogStyleB target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any repeat call fail at the check above.
    this.target = null;

    target.mTitleTextview = null;
    target.mPositiveButton = null;
    target.mNegativeButton = null;
    target.mPhoneListRecyclerView = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
