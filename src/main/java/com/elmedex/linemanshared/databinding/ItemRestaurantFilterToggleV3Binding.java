/*
 * Binds the toggle-row layout to typed references for its check box and title text. The root of
 * that layout is a LinearLayout. Callers either call inflate, which builds a fresh tree and hands
 * it to bind, or pass an already inflated root to bind directly. bind resolves each child by id
 * and throws at the first one it cannot find.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCheckBox;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRestaurantFilterToggleV3Binding implements ViewBinding {
  public final ElmeDexCheckBox cbFilter;

  /**
   * Holds the same object as rootView, because bind passes the root cast to LinearLayout for both.
   */
  public final LinearLayout rootLayout;

  public final ElmeDexText tvTitle;

  public final LinearLayout rootView;

  public ItemRestaurantFilterToggleV3Binding(LinearLayout rootView, ElmeDexCheckBox cbFilter,
                                              LinearLayout rootLayout, ElmeDexText tvTitle) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemRestaurantFilterToggleV3Binding bind(View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still holding the id that failed, so
    // the code after the block can name that view in the error.
    missingId: {
      id = R.id.cbFilter;
      ElmeDexCheckBox cbFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbFilter == null) {
        break missingId;
      }

      // The root view doubles as the row layout
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvTitle;
      ElmeDexText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRestaurantFilterToggleV3Binding((LinearLayout) rootView, cbFilter, rootLayout,
          tvTitle);
    }
    // getResourceName turns the int id into "package:type/entry" form; for example, when the title
    // view is absent, the message ends with the resource name of tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemRestaurantFilterToggleV3Binding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the root unattached, so the
    // root's layout_ attributes have no parent to build LayoutParams from until the caller adds it
    // somewhere.
    return bind(inflater.inflate(R.layout.item_restaurant_filter_toggle_v3, null, false));
  }
}
