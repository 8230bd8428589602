/*
 * Looks up the views of an order-inquiry screen in a given view tree, stores fourteen of them in
 * fields of the target fragment, and routes taps on eight of them to target.onClick(View), which
 * tells them apart by view id. The constructor does all lookups and wiring at once. unbind()
 * reverses this by nulling the fragment fields and detaching each click listener. This object
 * keeps its own reference to each view that has a listener. For the first type layout and the
 * attach-image layout it is the only reference, since the fragment has no field for them.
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
 * Binds OrderInquiriesFragment's view fields and sends clicks on eight views to target.onClick.
 * unbind() undoes both and may run only once per binding.
 */
public class OrderInquiriesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() treats null here as proof of a
   * repeated call.
   */
  private OrderInquiriesFragment target;

  /**
   * Each view* field holds a view that received a click listener, so unbind() can remove that
   * listener later. All eight are set by the constructor and nulled by unbind().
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
   * source must contain every id looked up below. Utils.findRequiredView and
   * findRequiredViewAsType throw IllegalStateException naming the quoted field or method when an
   * id is absent or the view has the wrong class. A layout change that drops or retypes one of
   * these views therefore fails here rather than later as a null field.
   */
  public OrderInquiriesFragment_ViewBinding(final OrderInquiriesFragment target, View source) {
    this.target = target;

    View view;
    target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_userName_editText, "field 'mUserNameEditText'", LmEditText.class);
    target.mContactInfoEditText = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_contactInfo_editText, "field 'mContactInfoEditText'", LmEditText.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field, and the same instance keeps the listener.
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_contactInfo_clear_button, "field 'mContactInfoClearButton' and method 'onClick'");
    target.mContactInfoClearButton = Utils.castView(view, R.id.csOrderInquiry_contactInfo_clear_button, "field 'mContactInfoClearButton'", ImageButton.class);
    viewClearContact = view;
    // DebouncingOnClickListener forwards to doClick only while its shared enabled flag is set and
    // re-arms it with a post to the main thread. A second tap on any debounced view in the same
    // frame is dropped, so onClick does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only views such as this text view are bound without a listener.
    target.mTypeFirstTextView = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_type_first_textView, "field 'mTypeFirstTextView'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_type_second_relativeLayout, "field 'mTypeSecondRelativeLayout' and method 'onClick'");
    target.mTypeSecondRelativeLayout = Utils.castView(view, R.id.csOrderInquiry_type_second_relativeLayout, "field 'mTypeSecondRelativeLayout'", RelativeLayout.class);
    viewTypeSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTypeSecondTextView = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_type_second_textView, "field 'mTypeSecondTextView'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_type_third_relativeLayout, "field 'mTypeThirdRelativeLayout' and method 'onClick'");
    target.mTypeThirdRelativeLayout = Utils.castView(view, R.id.csOrderInquiry_type_third_relativeLayout, "field 'mTypeThirdRelativeLayout'", RelativeLayout.class);
    viewTypeThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTypeThirdTextView = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_type_third_textView, "field 'mTypeThirdTextView'", LmTextView.class);
    // The select-order layout itself gets no listener. Only its text view and arrow image below
    // do, and both forward to the same onClick.
    target.mSelectOrderLayout = Utils.findRequiredViewAsType(source, R.id.csOrderInquiry_selectOrder_layout, "field 'mSelectOrderLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_selectOrder_textView, "field 'mSelectOrderTextView' and method 'onClick'");
    target.mSelectOrderTextView = Utils.castView(view, R.id.csOrderInquiry_selectOrder_textView, "field 'mSelectOrderTextView'", LmTextView.class);
    viewSelectedOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_selectOrder_arrow_imageView, "field 'mSelectOrderImage' and method 'onClick'");
    target.mSelectOrderImage = Utils.castView(view, R.id.csOrderInquiry_selectOrder_arrow_imageView, "field 'mSelectOrderImage'", ImageView.class);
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
    // No fragment field receives this view, so the description names only 'onClick', and
    // viewTypeFirst is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.csOrderInquiry_type_first_relativeLayout, "method 'onClick'");
    viewTypeFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Like the first type layout, this is a click target only, reachable from unbind() solely
    // through viewAttachImage.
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
    // Reading and clearing this.target before any other work makes a second call fail with
    // IllegalStateException instead of a NullPointerException on the already-nulled view fields
    // below.
    OrderInquiriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that touches any of these fields sees null, so it must not
    // run between unbind() and a new binding.
    target.mUserNameEditText = null;
    target.mContactInfoEditText = null;
    target.mContactInfoClearButton = null;
    target.mTypeFirstTextView = null;
    target.mTypeSecondRelativeLayout = null;
    target.mTypeSecondTextView = null;
    target.mTypeThirdRelativeLayout = null;
    target.mTypeThirdTextView = null;
    target.mSelectOrderLayout = null;
    target.mSelectOrderTextView = null;
    target.mSelectOrderImage = null;
    target.mImageLayout = null;
    target.mDetailEditText = null;
    target.mSubmitButton = null;

    // Each listener captured target, so clearing it removes the views' path back to the fragment.
    // Views are detached in the same order they were wired.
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
