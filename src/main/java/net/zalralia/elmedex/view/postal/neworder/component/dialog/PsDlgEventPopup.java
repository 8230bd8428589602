/*
 * Shows a non-cancellable popup whose body is a web page and whose action buttons come from a
 * PsInit.EventPopup. showEventPopup stores the popup data and the activity before showing the
 * dialog. onCreateDialog binds the views, configures the WebView, then loads the content URL and
 * fills a two-button or a one-button row depending on how many extra buttons the data has. A
 * tapped action button is handed to NoticeButtonAction with its index and a callback that closes
 * the popup. Links the page opens that DeepLinkRouter does not classify as plain URLs are opened
 * in-app and also close it.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.repository.api.useragent.UserAgentProvider;
import com.elmedex.parcel.features.neworder.data.PsInit;
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter;
import net.zalralia.elmedex.view.postal.notice.NoticeButtonAction;

public class PsDlgEventPopup extends DialogFragment {

  private PsInit.EventPopup eventPopup;
  @BindView(R.id.ps_dlg_two_btn_layout)
  FrameLayout twoBtnLayout;
  @BindView(R.id.ps_dlg_one_btn_layout)
  FrameLayout oneBtnLayout;
  @BindView(R.id.webView)
  WebView mWebView;

  @BindView(R.id.ps_dlg_two_btn_one)
  LmButton twoOneButton;
  @BindView(R.id.ps_dlg_two_btn_two)
  LmButton twoTwoButton;
  @BindView(R.id.ps_dlg_one_btn_one)
  LmButton oneOneButton;
  /**
   * Holds the activity passed to showEventPopup; it is handed to NoticeButtonAction when an action
   * button is tapped.
   */
  private FragmentActivity parentFragment;
  /**
   * Given to each NoticeButtonAction so that the action can close this popup.
   */
  private DeepLinkRouter.DismissCallback dismissCallback = () -> dismissPopup();

  private void dismissPopup() {
    this.dismiss();
  }

  public static PsDlgEventPopup showEventPopup(FragmentActivity parentFragment, FragmentManager fm,
                                               PsInit.EventPopup eventPopup) {
    PsDlgEventPopup dlg = new PsDlgEventPopup();

    dlg.setEventPopup(eventPopup);
    dlg.setParentFragment(parentFragment);
    dlg.show(fm, null);

    return dlg;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);
    // Back presses and outside taps do not close it; the close button, a routed deep link or a
    // button action's callback do.
    builder.setCancelable(false);

    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View view = inflater.inflate(R.layout.ps_dlg_event_popup, null);
    ButterKnife.bind(this, view);
    builder.setView(view);

    // setupWebView runs before populateContent, so the user agent and JavaScript settings apply to
    // the first page load.
    setupWebView();
    populateContent();
    return builder.create();
  }

  private void populateContent() {
    // With no popup data, the WebView stays blank and neither button row is made visible.
    if (StringUtils.isEmpty(eventPopup)) {
      return;
    }
    if (!StringUtils.isEmpty(eventPopup.getBody().getContentUrl())) {
      mWebView.loadUrl(eventPopup.getBody().getContentUrl());
    }

    // With more than one extra button, the two-button row shows the first two texts and any
    // further entries get no button. With exactly one, the single-button row is used. An empty
    // list leaves both rows as the layout defines them.
    if (eventPopup.getExtraButtonList().size() > 1) {
      this.twoBtnLayout.setVisibility(View.VISIBLE);
      this.twoOneButton.setText(getButtonText(0));
      this.twoTwoButton.setText(getButtonText(1));
    } else if (eventPopup.getExtraButtonList().size() == 1) {
      this.oneBtnLayout.setVisibility(View.VISIBLE);
      this.oneOneButton.setText(getButtonText(0));
    }
  }

  private void setupWebView() {
    WebSettings webSettings = mWebView.getSettings();
    // The app's own agent string is combined with the WebView's default one, so the loaded page
    // sees both.
    String userAgentStr = StringUtils.join("/", webSettings.getUserAgentString(), UserAgentProvider.INSTANCE.getUserAgent());
    webSettings.setUserAgentString(userAgentStr);

    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setAllowFileAccess(false);

    mWebView.setWebChromeClient(new WebChromeClient());
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links that are not plain web pages are routed in-app and close the popup
        if (DeepLinkRouter.getInstance().resolve(url) != DeepLinkRouter.LinkType.URL) {
          DeepLinkRouter.getInstance().open(getActivity(), Uri.parse(url), false);
          dismiss();
          // Returning true stops the WebView from loading a routed link itself. Returning false
          // lets ordinary web pages load inside the popup.
          return true;
        }
        return false;
      }
    });

  }

  @OnClick({R.id.ps_dlg_two_btn_one, R.id.ps_dlg_two_btn_two, R.id.ps_dlg_one_btn_one})
  public void OnClickActionBtn(View view) {
    // Without popup data there is nothing for the action to act on, so the tap is ignored.
    if (StringUtils.isEmpty(eventPopup)) {
      return;
    }

    // Maps the tapped view to an index into the extra button list: the single button and the first
    // button of the pair both give 0, and the second button of the pair gives 1.
    int index = 0;
    switch (view.getId()) {
      case R.id.ps_dlg_two_btn_one:
        index = 0;
        break;
      case R.id.ps_dlg_two_btn_two:
        index = 1;
        break;
      case R.id.ps_dlg_one_btn_one:
        index = 0;
        break;
    }
    // The action gets the whole popup and the index; the callback lets it close this dialog.
    NoticeButtonAction.create(parentFragment, eventPopup, index)
        .setDismissCallback(dismissCallback)
        .build()
        .execute();
  }

  @OnClick(R.id.ps_dlg_cancel_btn)
  public void OnClickCloseBtn() {
    this.dismiss();
  }

  private void setEventPopup(PsInit.EventPopup eventPopup) {
    this.eventPopup = eventPopup;
  }

  private void setParentFragment(FragmentActivity parentFragment) {
    this.parentFragment = parentFragment;
  }

  private String getButtonText(int index) {
    // Returns an empty string rather than null when the popup, the list, the entry or its text is
    // empty, so setText always gets a value. Callers pass only indices below the list size,
    // because populateContent checks the size first.
    String ret = "";
    if (!StringUtils.isEmpty(eventPopup) && !StringUtils.isEmpty(eventPopup.getExtraButtonList())) {
      if (!StringUtils.isEmpty(eventPopup.getExtraButtonList().get(index)) && !StringUtils.isEmpty(eventPopup.getExtraButtonList().get(index).getText())) {
        ret = eventPopup.getExtraButtonList().get(index).getText();
      }
    }
    return ret;
  }

}
