/*
 * Wraps the view tree of the address map edit screen in typed fields. inflate builds the tree from
 * its layout resource with no parent. bind checks that every required id exists below the root, in
 * a fixed order, and only then calls the constructor, which just stores what bind found. Callers
 * read views through the public final fields, and getRoot returns the stored ConstraintLayout.
 * Some ids are only checked for presence and are not kept as fields, so the layout must still
 * contain them.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.android.coreui.component.button.LineManButton;
import com.linecorp.linemanth.android.coreui.component.field.LineManTextInput;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentAddressBookMapEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by the id buttonAddressMapEdit.
   */
  @NonNull
  public final LineManButton button;

  /**
   * Found by the id etAddressMapEdit1.
   */
  @NonNull
  public final LineManTextInput input;

  /**
   * Found by the id etAddressMapEditDetail.
   */
  @NonNull
  public final LineManTextInput detailInput;

  /**
   * Found by the id etFullAddressMapEdit.
   */
  @NonNull
  public final TextInputEditText fullAddressInput;

  /**
   * Found by the id tbAddressBookMapEdit.
   */
  @NonNull
  public final ElmedexToolbar toolbar;

  /**
   * Found by the id tvAddressMapEdit2.
   */
  @NonNull
  public final LineManText infoText;

  /**
   * Found by the id vfAddressMapEdit.
   */
  @NonNull
  public final ViewFlipper flipper;

  /**
   * Found by the id viewDivider, typed only as a plain View.
   */
  @NonNull
  public final View divider;

  /**
   * Stores each argument exactly as given and does no lookup or check, so a direct caller must
   * supply matching views itself.
   */
  public FragmentAddressBookMapEditBinding(@NonNull ConstraintLayout root,
      @NonNull LineManButton button, @NonNull LineManTextInput input,
      @NonNull LineManTextInput detailInput, @NonNull TextInputEditText fullAddressInput,
      @NonNull ElmedexToolbar toolbar, @NonNull LineManText infoText,
      @NonNull ViewFlipper flipper, @NonNull View divider) {
    this.root = root;
    this.button = button;
    this.input = input;
    this.detailInput = detailInput;
    this.fullAddressInput = fullAddressInput;
    this.toolbar = toolbar;
    this.infoText = infoText;
    this.flipper = flipper;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the tree comes back detached and the
   * root's layout_ attributes have no parent to build LayoutParams from.
   */
  @NonNull
  public static FragmentAddressBookMapEditBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_address_book_map_edit, null, false));
  }

  @NonNull
  public static FragmentAddressBookMapEditBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the missing id is reported.
    int id;
    // A failed lookup breaks straight out of this labeled block to the throw below, and id still
    // holds the id just tried. Checks run top to bottom and stop at the first gap. For example, if
    // buttonAddressMapEdit is found but cvAddressBookMapEdit is not, id holds
    // R.id.cvAddressBookMapEdit when the block exits, and no later id is searched.
    missingId: {
      id = R.id.buttonAddressMapEdit;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      LineManButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cvAddressBookMapEdit;
      MaterialCardView cvAddressBookMapEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvAddressBookMapEdit == null) {
        break missingId;
      }

      id = R.id.etAddressMapEdit1;
      LineManTextInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.etAddressMapEditDetail;
      LineManTextInput detailInput = ViewBindings.findChildViewById(rootView, id);
      if (detailInput == null) {
        break missingId;
      }

      id = R.id.etFullAddressMapEdit;
      TextInputEditText fullAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressInput == null) {
        break missingId;
      }

      id = R.id.fragmentMap;
      FragmentContainerView fragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap == null) {
        break missingId;
      }

      id = R.id.ivAddressMapEditInfo;
      ImageView ivAddressMapEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressMapEditInfo == null) {
        break missingId;
      }

      id = R.id.tbAddressBookMapEdit;
      ElmedexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddressMapEdit2;
      LineManText infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvAddressMapEditDetailTitle;
      LineManText tvAddressMapEditDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMapEditDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvAddressMapEditInfo;
      LineManText tvAddressMapEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMapEditInfo == null) {
        break missingId;
      }

      id = R.id.tvAddressMapEditTitle;
      LineManText tvAddressMapEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMapEditTitle == null) {
        break missingId;
      }

      id = R.id.vfAddressMapEdit;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentAddressBookMapEditBinding((ConstraintLayout) rootView, button, input,
          detailInput, fullAddressInput, toolbar, infoText, flipper, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // thrown type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
