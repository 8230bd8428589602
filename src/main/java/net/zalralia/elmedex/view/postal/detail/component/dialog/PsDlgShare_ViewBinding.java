/*
 * Wires PsDlgShare's four buttons to its click handlers through debouncing listeners, and stores
 * btnShareOther, the one view the dialog keeps as a field. Each button view is also kept here so
 * unbind can detach its listener. unbind clears the dialog's field, drops every listener and
 * reference, and throws if called twice.
 */
package net.zalralia.elmedex.view.postal.detail.component.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsDlgShare_ViewBinding implements Unbinder {
  private PsDlgShare target;

  private View btnShareOtherView;

  private View btnShareMsgView;

  private View btnShareLineView;

  private View btnSubmitView;

  public PsDlgShare_ViewBinding(final PsDlgShare target, View source) {
    this.target = target;

    View view;
    // The other-share view is looked up once and used twice: it is cast to LmTextView for the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btnShareOther, "field 'btnShareOther' and method 'onBtnShareOther'");
    target.btnShareOther = Utils.castView(view, R.id.btnShareOther, "field 'btnShareOther'", LmTextView.class);
    btnShareOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnShareOther();
      }
    });
    // These three buttons are click targets only, so their views are found without a type cast
    // because nothing reads them as fields.
    view = Utils.findRequiredView(source, R.id.btnShareMsg, "method 'onShareSms'");
    btnShareMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShareLine, "method 'onShareLine'");
    btnShareLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBtnSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    PsDlgShare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // btnShareOther is the dialog's only bound field, so it is the only one nulled on the dialog.
    target.btnShareOther = null;

    btnShareOtherView.setOnClickListener(null);
    btnShareOtherView = null;
    btnShareMsgView.setOnClickListener(null);
    btnShareMsgView = null;
    btnShareLineView.setOnClickListener(null);
    btnShareLineView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
