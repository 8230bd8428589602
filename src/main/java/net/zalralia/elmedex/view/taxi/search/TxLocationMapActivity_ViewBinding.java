/*
 * Binds the activity's views to its fields and routes their events to the activity:
 * afterTextChanged on the autocomplete field calls onEdit, and clicks on the remove and back icons
 * call onClick with debouncing. The constructor keeps each view that got a listener, plus the text
 * watcher, so unbind can detach exactly what it attached. unbind clears the activity's fields and
 * these references, and may be called only once.
 */
package net.zalralia.elmedex.view.taxi.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxLocationMapActivity_ViewBinding implements Unbinder {
  private TxLocationMapActivity target;

  private View viewAutoCompleteText;

  private View viewTextRemove;

  private View viewBackIcon;

  private TextWatcher autoCompleteTextWatcher;

  public TxLocationMapActivity_ViewBinding(final TxLocationMapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.tx_locatoin_root_layout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_location_auto_complete_text, "field 'autoCompleteTextView' and method 'onEdit'");
    target.autoCompleteTextView = Utils.castView(view, R.id.tx_location_auto_complete_text, "field 'autoCompleteTextView'", LmAutoCompleteTextView.class);
    viewAutoCompleteText = view;
    // Only afterTextChanged is forwarded, so onEdit sees the final text of each change.
    autoCompleteTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onEdit(editable);
      }
    };
    ((TextView) view).addTextChangedListener(autoCompleteTextWatcher);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.tx_location_header_text, "field 'headerText'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.tx_location_text_remove, "field 'textRemoveBtn' and method 'onClick'");
    target.textRemoveBtn = Utils.castView(view, R.id.tx_location_text_remove, "field 'textRemoveBtn'", ImageView.class);
    viewTextRemove = view;
    // Debouncing drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back icon has no activity field, so only its view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tx_location_back_icon, "method 'onClick'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is set to null.
    TxLocationMapActivity target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.autoCompleteTextView = null;
    target.headerText = null;
    target.textRemoveBtn = null;

    ((TextView) viewAutoCompleteText).removeTextChangedListener(autoCompleteTextWatcher);
    // The watcher reference exists only so the call above can remove the same instance it added.
    autoCompleteTextWatcher = null;
    viewAutoCompleteText = null;
    viewTextRemove.setOnClickListener(null);
    viewTextRemove = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
