/*
 * Connects the MyLocHolder fields to views found by id inside a source view and routes taps on the
 * three clear buttons to the holder's onClearButtonClicked. It keeps its own references to those
 * three buttons so unbind can detach their click listeners after nulling the holder's fields. The
 * constructor must finish before the holder reads any bound field. unbind is allowed once; a
 * second call throws.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import net.zalralia.elmedex.widgets.LmContactEditText;

public class MyLocHolder_ViewBinding implements Unbinder {
  private MyLocHolder target;

  /**
   * Kept apart from the holder's fields because unbind nulls those first and still needs these to
   * remove the listeners.
   */
  private View nameClearView;
  private View phoneClearView;
  private View addrDetailClearView;

  public MyLocHolder_ViewBinding(final MyLocHolder target, View source) {
    this.target = target;

    // Reused for each clear button: the button is found as a plain view, then cast to ImageButton
    // for the field, so one lookup serves both the field and the listener.
    View view;
    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the requested class; the two divider lines are taken as plain views.
    target.addrTextView = Utils.findRequiredViewAsType(source, R.id.myLoc_address_textView, "field 'addrTextView'", LmTextView.class);
    target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.myLoc_root_relativeLayout, "field 'rootRelativeLayout'", RelativeLayout.class);
    target.secondaryRootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.myLoc_secondaryRoot_linearLayout, "field 'secondaryRootRelativeLayout'", LinearLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.myLoc_name_editText, "field 'nameEditText'", LmContactEditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.myLoc_phone_editText, "field 'phoneEditText'", LmEditText.class);
    target.addrDetailTextView = Utils.findRequiredViewAsType(source, R.id.myLoc_addressDetails_textView, "field 'addrDetailTextView'", LmTextView.class);
    target.contactRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.myLoc_contactsRoot_linearLayout, "field 'contactRootLinearLayout'", LinearLayout.class);
    target.contactButton = Utils.findRequiredViewAsType(source, R.id.myLoc_contacts_button, "field 'contactButton'", LmButton.class);
    target.emptyRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.myLoc_emptyRoot_linearLayout, "field 'emptyRootLinearLayout'", LinearLayout.class);
    target.mContactLineView1 = Utils.findRequiredView(source, R.id.myLoc_contacts_line1, "field 'mContactLineView1'");
    target.mContactLineView2 = Utils.findRequiredView(source, R.id.myLoc_contacts_line2, "field 'mContactLineView2'");
    target.mArrowHintImageView = Utils.findRequiredViewAsType(source, R.id.myLoc_arrowHint_imageView, "field 'mArrowHintImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myLoc_addressDetailsClear_imageButton, "field 'addrDetailClearImageButton' and method 'onClearButtonClicked'");
    target.addrDetailClearImageButton = Utils.castView(view, R.id.myLoc_addressDetailsClear_imageButton, "field 'addrDetailClearImageButton'", ImageButton.class);
    addrDetailClearView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap runs onClearButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myLoc_nameClear_imageButton, "field 'nameClearImageButton' and method 'onClearButtonClicked'");
    target.nameClearImageButton = Utils.castView(view, R.id.myLoc_nameClear_imageButton, "field 'nameClearImageButton'", ImageButton.class);
    nameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myLoc_phoneClear_imageButton, "field 'phoneClearImageButton' and method 'onClearButtonClicked'");
    target.phoneClearImageButton = Utils.castView(view, R.id.myLoc_phoneClear_imageButton, "field 'phoneClearImageButton'", ImageButton.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearButtonClicked(clickedView);
      }
    });
    target.btnRecentAddress = Utils.findRequiredViewAsType(source, R.id.recent_hyper_link, "field 'btnRecentAddress'", LmTextView.class);
  }

  @Override
  public void unbind() {
    MyLocHolder target = this.target;
    // Nulling this.target before anything else makes a repeated unbind fail on the check above
    // rather than on a later null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addrTextView = null;
    target.rootRelativeLayout = null;
    target.secondaryRootRelativeLayout = null;
    target.nameEditText = null;
    target.phoneEditText = null;
    target.addrDetailTextView = null;
    target.contactRootLinearLayout = null;
    target.contactButton = null;
    target.emptyRootLinearLayout = null;
    target.mContactLineView1 = null;
    target.mContactLineView2 = null;
    target.mArrowHintImageView = null;
    target.addrDetailClearImageButton = null;
    target.nameClearImageButton = null;
    target.phoneClearImageButton = null;
    target.btnRecentAddress = null;

    // Removing the listeners stops a late tap from calling onClearButtonClicked on a holder whose
    // view fields are already null.
    addrDetailClearView.setOnClickListener(null);
    addrDetailClearView = null;
    nameClearView.setOnClickListener(null);
    nameClearView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
  }
}
