/*
 * Binds the view fields of BaseAppBarCenterActivity from a source view and wires both toolbar
 * buttons to its onClick. The constructor fetches each id as a required view of the expected type,
 * which throws if the id is absent or the type differs. The two button views are kept so unbind
 * can detach their listeners. unbind nulls every bound field and may run only once.
 */
package net.zalralia.elmedex.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class BaseAppBarCenterActivity_ViewBinding implements Unbinder {
  private BaseAppBarCenterActivity target;

  /**
   * Kept only so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View closeButtonView;
  private View backButtonView;

  public BaseAppBarCenterActivity_ViewBinding(BaseAppBarCenterActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.toolbar_icon_imageView, "field 'mIconImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_textView, "field 'mTitleTextView'", LmTextView.class);
    target.mTitleSubTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_sub_textView, "field 'mTitleSubTextView'", LmTextView.class);
    View view;
    // One lookup serves both the field and the click listener, and the description names both for
    // the error message when the view is absent.
    view = Utils.findRequiredView(source, R.id.toolbar_close_imageButton, "field 'mCloseImageButton' and method 'onClick'");
    target.mCloseImageButton = Utils.castView(view, R.id.toolbar_close_imageButton, "field 'mCloseImageButton'", ImageButton.class);
    closeButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once;
    // both buttons call the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_imageButton, "field 'mBackImageButton' and method 'onClick'");
    target.mBackImageButton = Utils.castView(view, R.id.toolbar_back_imageButton, "field 'mBackImageButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseAppBarCenterActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mTitleSubTextView = null;
    target.mCloseImageButton = null;
    target.mBackImageButton = null;

    // Removing the listeners stops the button views from holding a reference to the activity.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
