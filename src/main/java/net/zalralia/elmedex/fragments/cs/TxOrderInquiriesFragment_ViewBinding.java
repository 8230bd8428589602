/*
 * Each view is looked up by its id in source, cast where the fragment keeps it in a field, and
 * written straight into that field of the fragment. The eight clickable views are also kept here,
 * because unbind() needs them to detach their listeners once the fragment's own fields are null.
 * The constructor fills every field or throws, so after construction all eight stored views are
 * non-null.
 */
package net.zalralia.elmedex.fragments.cs;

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

/**
 * Binds TxOrderInquiriesFragment's view fields and sends clicks on eight views to target.onClick.
 * unbind() undoes both and may run only once per binding.
 */
public class TxOrderInquiriesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind() sets it to null, which is how a second unbind() is caught.
   */
  private TxOrderInquiriesFragment target;

  /**
   * Clickable views kept only so unbind() can remove their listeners; two of them, viewTypeFirst
   * and viewAttachImage, have no field in the fragment at all.
   */
  private View viewClearContact;

  private View viewTypeSecond;

  private View viewTypeThird;

  private View viewSelectedOrder;

  private View viewSelectedOrderArrow;

  private View viewSubmit;

  private View viewTypeFirst;

  private View viewAttachImage;

  /**
   * Utils.findRequiredView throws when an id is not in source, and the quoted description names
   * the field or method in that error, so a layout missing any of these ids fails here rather than
   * later.
   */
  public TxOrderInquiriesFragment_ViewBinding(final TxOrderInquiriesFragment target, View source) {
    this.target = target;

    View view;
    target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_userName_editText, "field 'mUserNameEditText'", LmEditText.class);
    target.mContactEditText = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_contactInfo_editText, "field 'mContactEditText'", LmEditText.class);
    // Found and cast in two steps because the same view is both a fragment field and a click
    // source; the uncast view is what gets stored for unbind().
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_contactInfo_clear_button, "field 'mClearContactButton' and method 'onClick'");
    target.mClearContactButton = Utils.castView(view, R.id.csOrderInquiry_contactInfo_clear_button, "field 'mClearContactButton'", ImageButton.class);
    viewClearContact = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same method with the clicked view, so onClick must tell
        // them apart by the view, for example its id.
        target.onClick(clicked);
      }
    });
    // The first inquiry type is shown by this text view, while its clickable layout is wired
    // further down without a field.
    target.mTypeFirstTextView = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_type_first_textView, "field 'mTypeFirstTextView'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_type_second_relativeLayout, "field 'mTypeSecondLayout' and method 'onClick'");
    target.mTypeSecondLayout = Utils.castView(view, R.id.csOrderInquiry_type_second_relativeLayout, "field 'mTypeSecondLayout'", RelativeLayout.class);
    viewTypeSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTypeSecondTextView = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_type_second_textView, "field 'mTypeSecondTextView'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_type_third_relativeLayout, "field 'mTypeThirdLayout' and method 'onClick'");
    target.mTypeThirdLayout = Utils.castView(view, R.id.csOrderInquiry_type_third_relativeLayout, "field 'mTypeThirdLayout'", RelativeLayout.class);
    viewTypeThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTypeThirdTextView = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_type_third_textView, "field 'mTypeThirdTextView'", LmTextView.class);
    // The selected-order text and its arrow image are separate click targets, both sent to
    // onClick.
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_selectOrder_textView, "field 'mSelectedOrderTextView' and method 'onClick'");
    target.mSelectedOrderTextView = Utils.castView(view, R.id.csOrderInquiry_selectOrder_textView, "field 'mSelectedOrderTextView'", LmTextView.class);
    viewSelectedOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_selectOrder_arrow_imageView, "field 'mSelectedOrderArrowImage' and method 'onClick'");
    target.mSelectedOrderArrowImage = Utils.castView(view, R.id.csOrderInquiry_selectOrder_arrow_imageView, "field 'mSelectedOrderArrowImage'", ImageView.class);
    viewSelectedOrderArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_image_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mDetailEditText = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_detail_editText, "field 'mDetailEditText'", LmEditText.class);
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_submit_button, "field 'mSubmitButton' and method 'onClick'");
    target.mSubmitButton = Utils.castView(view, R.id.csOrderInquiry_submit_button, "field 'mSubmitButton'", LmButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the click is bound here; the fragment keeps no reference to this layout.
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_type_first_relativeLayout, "method 'onClick'");
    viewTypeFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The attach-image layout is likewise click-only and has no fragment field.
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_attach_image_layout, "method 'onClick'");
    viewAttachImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's views are released.
    TxOrderInquiriesFragment target = this.target;
    // Guards against a second unbind(), which would otherwise dereference the already nulled
    // stored views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree after
    // unbinding.
    target.mUserNameEditText = null;
    target.mContactEditText = null;
    target.mClearContactButton = null;
    target.mTypeFirstTextView = null;
    target.mTypeSecondLayout = null;
    target.mTypeSecondTextView = null;
    target.mTypeThirdLayout = null;
    target.mTypeThirdTextView = null;
    target.mSelectedOrderTextView = null;
    target.mSelectedOrderArrowImage = null;
    target.mImageLayout = null;
    target.mDetailEditText = null;
    target.mSubmitButton = null;

    // Each listener is removed before its view is dropped, so a click on a view that is still on
    // screen no longer reaches the fragment.
    viewClearContact.setOnClickListener(null);
    viewClearContact = null;
    viewTypeSecond.setOnClickListener(null);
    viewTypeSecond = null;
    viewTypeThird.setOnClickListener(null);
    viewTypeThird = null;
    viewSelectedOrder.setOnClickListener(null);
    viewSelectedOrder = null;
    viewSelectedOrderArrow.setOnClickListener(null);
    viewSelectedOrderArrow = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTypeFirst.setOnClickListener(null);
    viewTypeFirst = null;
    viewAttachImage.setOnClickListener(null);
    viewAttachImage = null;
  }
}
