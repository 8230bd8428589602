/*
 * Looks up the eight views of a grocery form row inside a source view by resource id, checks each
 * against its expected class, and stores them on the holder's fields. unbind later drops those
 * references. The constructor must run before the holder touches any of these fields. unbind may
 * run only once per binding, because a second call finds the target already cleared and throws.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class GroceryHolder_ViewBinding implements Unbinder {
  private GroceryHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from source or the
   * view has another class, so a layout missing any of these ids cannot be bound at all.
   */
  public GroceryHolder_ViewBinding(GroceryHolder target, View source) {
    this.target = target;

    target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.groceryForm_root_relativeLayout, "field 'rootRelativeLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.groceryForm_name_textView, "field 'nameTextView'", LmTextView.class);
    target.nameHintTextView = Utils.findRequiredViewAsType(source, R.id.groceryForm_nameHint_textView, "field 'nameHintTextView'", LmTextView.class);
    target.itemsDetailTextView = Utils.findRequiredViewAsType(source, R.id.groceryForm_itemsDetails_textView, "field 'itemsDetailTextView'", LmTextView.class);
    target.mShoppingListRootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.groceryForm_itemRoot_relativeLayout, "field 'mShoppingListRootRelativeLayout'", RelativeLayout.class);
    target.itemEditTextView = Utils.findRequiredViewAsType(source, R.id.groceryForm_itemEdit_textView, "field 'itemEditTextView'", LmTextView.class);
    target.goodsRowRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.groceryForm_goodsRowRoot_linearLayout, "field 'goodsRowRootLinearLayout'", LinearLayout.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.groceryForm_itemsArrow_imageView, "field 'arrowImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the field resets makes any repeated call hit the null check and
    // throw.
    GroceryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelativeLayout = null;
    target.nameTextView = null;
    target.nameHintTextView = null;
    target.itemsDetailTextView = null;
    target.mShoppingListRootRelativeLayout = null;
    target.itemEditTextView = null;
    target.goodsRowRootLinearLayout = null;
    target.arrowImageView = null;
  }
}
