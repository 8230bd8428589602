/*
 * Connects a ToHolder to the views inside a source view and routes its four clear buttons to
 * onClearButtonClicked. The constructor finds each view by id, casts it to the field's type and
 * assigns it to the target, and keeps the four clickable views so their listeners can be detached
 * later. unbind nulls every target field and removes those listeners, and it may run only once per
 * binding.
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

public class ToHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null then marks the binding as cleared.
   */
  private ToHolder target;

  /**
   * These hold the same views as the target's clear button fields, so listeners can still be
   * removed after those fields are nulled.
   */
  private View addrDetailClearView;
  private View nameClearView;
  private View phoneClearView;
  private View lineClearView;

  /**
   * Each required lookup throws if the id is absent or the view has the wrong type, so a layout
   * missing any of these views fails here, not later in bind.
   */
  public ToHolder_ViewBinding(final ToHolder target, View source) {
    this.target = target;

    View view;
    target.addrTextView = Utils.findRequiredViewAsType(source, R.id.to_address_textView, "field 'addrTextView'", LmTextView.class);
    target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.to_root_relativeLayout, "field 'rootRelativeLayout'", RelativeLayout.class);
    target.secondaryRootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.to_secondaryRoot_linearLayout, "field 'secondaryRootRelativeLayout'", LinearLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.to_name_editText, "field 'nameEditText'", LmContactEditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.to_phone_editText, "field 'phoneEditText'", LmEditText.class);
    target.addrDetailTextView = Utils.findRequiredViewAsType(source, R.id.to_addressDetails_textView, "field 'addrDetailTextView'", LmTextView.class);
    target.lineIdTextView = Utils.findRequiredViewAsType(source, R.id.to_line_textView, "field 'lineIdTextView'", LmTextView.class);
    target.lineNoticeTextView = Utils.findRequiredViewAsType(source, R.id.to_lineNotice_textView, "field 'lineNoticeTextView'", LmTextView.class);
    target.contactRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.to_contactsRoot_linearLayout, "field 'contactRootLinearLayout'", LinearLayout.class);
    target.contactButton = Utils.findRequiredViewAsType(source, R.id.to_contacts_button, "field 'contactButton'", LmButton.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.to_empty_textView, "field 'emptyTextView'", LmTextView.class);
    target.emptyArrowImageView = Utils.findRequiredViewAsType(source, R.id.to_emptyArrow_imageView, "field 'emptyArrowImageView'", ImageView.class);
    // The divider lines are plain Views, so no cast is needed.
    target.mContactLineView1 = Utils.findRequiredView(source, R.id.to_contacts_line1, "field 'mContactLineView1'");
    target.mContactLineView2 = Utils.findRequiredView(source, R.id.to_contacts_line2, "field 'mContactLineView2'");
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.to_addressDetailsClear_imageButton, "field 'addrDetailClearImageButton' and method 'onClearButtonClicked'");
    target.addrDetailClearImageButton = Utils.castView(view, R.id.to_addressDetailsClear_imageButton, "field 'addrDetailClearImageButton'", ImageButton.class);
    addrDetailClearView = view;
    // The debouncing listener drops further clicks until its reset runs, so a double tap calls
    // onClearButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_nameClear_imageButton, "field 'nameClearImageButton' and method 'onClearButtonClicked'");
    target.nameClearImageButton = Utils.castView(view, R.id.to_nameClear_imageButton, "field 'nameClearImageButton'", ImageButton.class);
    nameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_phoneClear_imageButton, "field 'phoneClearImageButton' and method 'onClearButtonClicked'");
    target.phoneClearImageButton = Utils.castView(view, R.id.to_phoneClear_imageButton, "field 'phoneClearImageButton'", ImageButton.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_lineClear_imageButton, "field 'lineClearImageButton' and method 'onClearButtonClicked'");
    target.lineClearImageButton = Utils.castView(view, R.id.to_lineClear_imageButton, "field 'lineClearImageButton'", ImageButton.class);
    lineClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearButtonClicked(clicked);
      }
    });
    // No click wiring here, since bind sets this link's listener on each call.
    target.btnRecentAddress = Utils.findRequiredViewAsType(source, R.id.recent_hyper_link, "field 'btnRecentAddress'", LmTextView.class);
  }

  @Override
  public void unbind() {
    ToHolder target = this.target;
    // A second unbind throws instead of running again on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addrTextView = null;
    target.rootRelativeLayout = null;
    target.secondaryRootRelativeLayout = null;
    target.nameEditText = null;
    target.phoneEditText = null;
    target.addrDetailTextView = null;
    target.lineIdTextView = null;
    target.lineNoticeTextView = null;
    target.contactRootLinearLayout = null;
    target.contactButton = null;
    target.emptyTextView = null;
    target.emptyArrowImageView = null;
    target.mContactLineView1 = null;
    target.mContactLineView2 = null;
    target.addrDetailClearImageButton = null;
    target.nameClearImageButton = null;
    target.phoneClearImageButton = null;
    target.lineClearImageButton = null;
    target.btnRecentAddress = null;

    // Listeners are detached through the stored views because the target's button fields were
    // nulled just above.
    addrDetailClearView.setOnClickListener(null);
    addrDetailClearView = null;
    nameClearView.setOnClickListener(null);
    nameClearView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    lineClearView.setOnClickListener(null);
    lineClearView = null;
  }
}
