/*
 * Wires PsDlgEventPopup to its inflated layout. The WebView and both button rows are looked up and
 * assigned. The three action buttons are assigned and all send their clicks, with the tapped view,
 * to OnClickActionBtn, while the close button sends its click to OnClickCloseBtn. unbind clears
 * the fields and listeners so the views no longer refer to the dialog.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;

public class PsDlgEventPopup_ViewBinding implements Unbinder {
  private PsDlgEventPopup target;

  /**
   * Each clickable view is held here, apart from the target's fields, so unbind can detach its
   * listener; the close button is held only here, since the target has no field for it.
   */
  private View viewTwoBtnOne;
  private View viewTwoBtnTwo;
  private View viewOneBtnOne;
  private View viewCancelBtn;

  public PsDlgEventPopup_ViewBinding(PsDlgEventPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.twoBtnLayout = Utils.findRequiredViewAsType(source, R.id.ps_dlg_two_btn_layout, "field 'twoBtnLayout'", FrameLayout.class);
    target.oneBtnLayout = Utils.findRequiredViewAsType(source, R.id.ps_dlg_one_btn_layout, "field 'oneBtnLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ps_dlg_two_btn_one, "field 'twoOneButton' and method 'OnClickActionBtn'");
    target.twoOneButton = Utils.castView(view, R.id.ps_dlg_two_btn_one, "field 'twoOneButton'", LmButton.class);
    viewTwoBtnOne = view;
    // Passing v lets OnClickActionBtn tell the three buttons apart by id; the debouncing listener
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickActionBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ps_dlg_two_btn_two, "field 'twoTwoButton' and method 'OnClickActionBtn'");
    target.twoTwoButton = Utils.castView(view, R.id.ps_dlg_two_btn_two, "field 'twoTwoButton'", LmButton.class);
    viewTwoBtnTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickActionBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ps_dlg_one_btn_one, "field 'oneOneButton' and method 'OnClickActionBtn'");
    target.oneOneButton = Utils.castView(view, R.id.ps_dlg_one_btn_one, "field 'oneOneButton'", LmButton.class);
    viewOneBtnOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickActionBtn(v);
      }
    });
    // The close button binds only a method, so its view is kept in viewCancelBtn alone.
    view = Utils.findRequiredView(source, R.id.ps_dlg_cancel_btn, "method 'OnClickCloseBtn'");
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickCloseBtn();
      }
    });
  }

  @Override
  public void unbind() {
    PsDlgEventPopup target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.twoBtnLayout = null;
    target.oneBtnLayout = null;
    target.twoOneButton = null;
    target.twoTwoButton = null;
    target.oneOneButton = null;

    // Removing the listeners drops each view's reference to the dialog, which the anonymous
    // listener classes hold.
    viewTwoBtnOne.setOnClickListener(null);
    viewTwoBtnOne = null;
    viewTwoBtnTwo.setOnClickListener(null);
    viewTwoBtnTwo = null;
    viewOneBtnOne.setOnClickListener(null);
    viewOneBtnOne = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
