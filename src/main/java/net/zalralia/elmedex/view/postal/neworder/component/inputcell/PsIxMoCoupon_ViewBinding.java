/*
 * Connects the coupon holder to its layout. It finds editCoupon and textCouponDisabled in the root
 * view, sends the field's after-text-changed event to onEditName, and sends clicks on the disabled
 * notice to onClickDisabled. It keeps the view and watcher references so unbind can detach both
 * listeners and clear the holder's fields.
 */
package net.zalralia.elmedex.view.postal.neworder.component.inputcell;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxMoCoupon_ViewBinding implements Unbinder {
  private PsIxMoCoupon target;

  private View editCouponView;
  private TextWatcher editCouponViewTextWatcher;
  private View textCouponDisabledView;

  public PsIxMoCoupon_ViewBinding(final PsIxMoCoupon target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editCoupon, "field 'editCoupon' and method 'onEditName'");
    target.editCoupon = Utils.castView(view, R.id.editCoupon, "field 'editCoupon'", EditText.class);
    editCouponView = view;
    // Only afterTextChanged forwards anything, so onEditName receives the complete text once per
    // edit.
    editCouponViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onEditName(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editCouponViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.textCouponDisabled, "field 'textCouponDisabled' and method 'onClickDisabled'");
    target.textCouponDisabled = Utils.castView(view, R.id.textCouponDisabled, "field 'textCouponDisabled'", TextView.class);
    textCouponDisabledView = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, then calls
    // onClickDisabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDisabled(v);
      }
    });
  }

  @Override
  public void unbind() {
    PsIxMoCoupon target = this.target;
    // target is null only after a previous unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCoupon = null;
    target.textCouponDisabled = null;

    ((TextView) editCouponView).removeTextChangedListener(editCouponViewTextWatcher);
    editCouponViewTextWatcher = null;
    editCouponView = null;

    textCouponDisabledView.setOnClickListener(null);
    textCouponDisabledView = null;
  }
}
