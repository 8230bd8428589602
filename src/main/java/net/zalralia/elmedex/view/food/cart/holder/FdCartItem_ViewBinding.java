/*
 * Binds FdCartItem's cart row. The title, price, count, memo and option views go straight into the
 * holder's fields. The minus, plus and delete controls are both stored on the holder and given
 * debouncing listeners that all call the holder's single onClick. The three clickable views are
 * also kept here so unbind can detach their listeners after clearing the holder's fields; unbind
 * throws if called twice.
 */
package net.zalralia.elmedex.view.food.cart.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public final class FdCartItem_ViewBinding implements Unbinder {
  private FdCartItem target;

  private View minusView;

  private View plusView;

  private View deleteView;

  public FdCartItem_ViewBinding(final FdCartItem target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fd_cart_menu_LmTextView_menu_title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.fd_cart_menu_LmTextView_menu_price, "field 'mPrice'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.fd_cart_menu_LmTextView_count, "field 'mCount'", TextView.class);
    target.mMemo = Utils.findRequiredViewAsType(source, R.id.fd_cart_menu_lmNoBreakLineEditText_memo, "field 'mMemo'", EditText.class);
    // The description names both the field and the method so a missing view reports both uses;
    // castView then checks that the same view is an ImageButton, throwing if it is some other
    // type.
    view = Utils.findRequiredView(source, R.id.fd_cart_menu_ImageButton_minus, "field 'mMinus' and method 'onClick'");
    target.mMinus = Utils.castView(view, R.id.fd_cart_menu_ImageButton_minus, "field 'mMinus'", ImageButton.class);
    minusView = view;
    // Because the debounce flag is shared, a tap on minus followed by plus before the main
    // thread's reset runs reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fd_cart_menu_ImageButton_plus, "field 'mPlus' and method 'onClick'");
    target.mPlus = Utils.castView(view, R.id.fd_cart_menu_ImageButton_plus, "field 'mPlus'", ImageButton.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fd_cart_menu_LmTextView_menu_delete, "field 'mDelete' and method 'onClick'");
    // Delete is cast to TextView, not ImageButton, so the layout may use any TextView subclass for
    // it.
    target.mDelete = Utils.castView(view, R.id.fd_cart_menu_LmTextView_menu_delete, "field 'mDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textOption = Utils.findRequiredViewAsType(source, R.id.fd_cart_menu_LmTextView_menu_option, "field 'textOption'", TextView.class);
  }

  @Override
  public void unbind() {
    FdCartItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPrice = null;
    target.mCount = null;
    target.mMemo = null;
    target.mMinus = null;
    target.mPlus = null;
    target.mDelete = null;
    target.textOption = null;

    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
