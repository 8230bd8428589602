/*
 * Connects TxContactInfoActivity's annotated fields and handlers to views in its layout, and
 * removes those connections again. The constructor looks up each required view by id and assigns
 * phoneText, nameText and saveBtn. It adds text watchers that forward to onEdit and debounced
 * click listeners that forward to onClick. Each view and watcher is also kept here, so unbind can
 * detach exactly those listeners and clear the activity's fields.
 */
package net.zalralia.elmedex.view.taxi.summary.subview.contactinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxContactInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private TxContactInfoActivity target;

  /**
   * Views and watchers are stored so that unbind can remove the same listener objects that were
   * added.
   */
  private View phoneTextView;

  private TextWatcher phoneTextWatcher;

  private View nameTextView;

  private TextWatcher nameTextWatcher;

  private View saveView;

  private View closeIconView;

  public TxContactInfoActivity_ViewBinding(final TxContactInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tx_contact_phone_text, "field 'phoneText' and method 'onEdit'");
    target.phoneText = Utils.castView(view, R.id.tx_contact_phone_text, "field 'phoneText'", LmEditText.class);
    phoneTextView = view;
    // Only afterTextChanged forwards, so onEdit runs once per edit and sees the final text.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onEdit(s);
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.tx_contact_name_text, "field 'nameText' and method 'onEdit'");
    target.nameText = Utils.castView(view, R.id.tx_contact_name_text, "field 'nameText'", LmEditText.class);
    nameTextView = view;
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onEdit(s);
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tx_contact_save, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.tx_contact_save, "field 'saveBtn'", LmTextView.class);
    saveView = view;
    // Clicks go through DebouncingOnClickListener, which filters rapid repeats before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The activity has no field for the close icon, only the click handler, so just the view is
    // kept.
    view = Utils.findRequiredView(source, R.id.tx_close_icon, "method 'onClick'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TxContactInfoActivity target = this.target;
    // A second call to unbind throws instead of detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from holding the views after unbinding.
    target.phoneText = null;
    target.nameText = null;
    target.saveBtn = null;

    ((TextView) phoneTextView).removeTextChangedListener(phoneTextWatcher);
    // Removing requires the same watcher instance added in the constructor, which is why it was
    // stored.
    phoneTextWatcher = null;
    phoneTextView = null;
    ((TextView) nameTextView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameTextView = null;
    // Clearing both click listeners drops the anonymous listeners' references to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
