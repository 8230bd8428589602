/*
 * Holds typed references to the views of the settings screen layout, so callers need no lookups by
 * ID. A caller either calls inflate, which builds the layout with no parent and passes its root to
 * bind, or calls bind on a root that is already inflated. bind resolves each required child in a
 * fixed order and builds the binding only when every one is found. The first missing view stops
 * the lookup with an exception naming its ID. getRoot returns the root passed to bind, which is
 * also stored as rootLayout.
 */
package com.linecorp.linemanth.android.feature.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as rootLayout.
   */
  public final ConstraintLayout rootView;

  public final AppCompatButton btnDebugMode;

  public final AppCompatButton btnUserId;

  public final AppCompatButton btnUserMid;

  public final RelativeLayout layoutAbout;

  public final RelativeLayout layoutAccountDeletion;

  public final LinearLayout layoutDebug;

  public final RelativeLayout layoutReferenceNumber;

  /**
   * Set from the root view itself rather than from a child lookup, so it refers to the same
   * ConstraintLayout as rootView.
   */
  public final ConstraintLayout rootLayout;

  public final TextView settingCurrentVersionTextView;

  public final TextView settingReferenceNumberCopyTextView;

  public final TextView settingReferenceNumberTextView;

  public final ElmedexToolbar toolbar;

  public final TextView tvUpdate;

  public final TextView tvUserId;

  public final TextView tvUserMid;

  /**
   * Only stores the given views and does not check them for null; bind is the path that checks
   * that each child view was found before calling this.
   */
  public ActivitySettingBinding(ConstraintLayout rootView,
      AppCompatButton btnDebugMode, AppCompatButton btnUserId,
      AppCompatButton btnUserMid, RelativeLayout layoutAbout,
      RelativeLayout layoutAccountDeletion, LinearLayout layoutDebug,
      RelativeLayout layoutReferenceNumber, ConstraintLayout rootLayout,
      TextView settingCurrentVersionTextView,
      TextView settingReferenceNumberCopyTextView,
      TextView settingReferenceNumberTextView, ElmedexToolbar toolbar,
      TextView tvUpdate, TextView tvUserId, TextView tvUserMid) {
    this.rootView = rootView;
    this.btnDebugMode = btnDebugMode;
    this.btnUserId = btnUserId;
    this.btnUserMid = btnUserMid;
    this.layoutAbout = layoutAbout;
    this.layoutAccountDeletion = layoutAccountDeletion;
    this.layoutDebug = layoutDebug;
    this.layoutReferenceNumber = layoutReferenceNumber;
    this.rootLayout = rootLayout;
    this.settingCurrentVersionTextView = settingCurrentVersionTextView;
    this.settingReferenceNumberCopyTextView = settingReferenceNumberCopyTextView;
    this.settingReferenceNumberTextView = settingReferenceNumberTextView;
    this.toolbar = toolbar;
    this.tvUpdate = tvUpdate;
    this.tvUserId = tvUserId;
    this.tvUserMid = tvUserMid;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToRoot false, the layout's own root comes back unattached, so the
   * caller must add getRoot to a window or parent itself.
   */
  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_setting, null, false));
  }

  /**
   * Each lookup sets id before searching, so when a break leaves the labeled block, id holds the
   * ID that failed. On the success path those assignments are never read, which is what the
   * warning suppression covers.
   */
  @SuppressWarnings("UnusedAssignment")
  public static ActivitySettingBinding bind(View rootView) {
    int id;
    // A break out of this block means a required view was not found; reaching the return inside it
    // means every lookup succeeded.
    missingId: {
      id = R.id.btnDebugMode;
      AppCompatButton btnDebugMode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDebugMode == null) {
        break missingId;
      }

      id = R.id.btnUserId;
      AppCompatButton btnUserId = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUserId == null) {
        break missingId;
      }

      id = R.id.btnUserMid;
      AppCompatButton btnUserMid = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUserMid == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      RelativeLayout layoutAbout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutAccountDeletion;
      RelativeLayout layoutAccountDeletion = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountDeletion == null) {
        break missingId;
      }

      id = R.id.layoutDebug;
      LinearLayout layoutDebug = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDebug == null) {
        break missingId;
      }

      id = R.id.layout_reference_number;
      RelativeLayout layoutReferenceNumber = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReferenceNumber == null) {
        break missingId;
      }

      // Cast rather than looked up, so the root must itself be a ConstraintLayout; any other root
      // type throws ClassCastException instead of the missing-ID error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.setting_currentVersion_textView;
      TextView settingCurrentVersionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingCurrentVersionTextView == null) {
        break missingId;
      }

      id = R.id.setting_reference_number_copy_textView;
      TextView settingReferenceNumberCopyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingReferenceNumberCopyTextView == null) {
        break missingId;
      }

      id = R.id.setting_reference_number_textView;
      TextView settingReferenceNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingReferenceNumberTextView == null) {
        break missingId;
      }

      // Must be present for bind to succeed, like every other lookup here, but it is not passed to
      // the constructor.
      id = R.id.setting_reference_number_title_textView;
      TextView settingReferenceNumberTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingReferenceNumberTitleTextView == null) {
        break missingId;
      }

      id = R.id.setting_version_textView;
      TextView settingVersionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingVersionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserMid;
      TextView tvUserMid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserMid == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, btnDebugMode, btnUserId,
          btnUserMid, layoutAbout, layoutAccountDeletion, layoutDebug, layoutReferenceNumber,
          rootLayout, settingCurrentVersionTextView, settingReferenceNumberCopyTextView,
          settingReferenceNumberTextView, toolbar, tvUpdate, tvUserId, tvUserMid);
    }
    // Turns the numeric ID into its full resource name. For example, if btnUserMid was absent, id
    // still holds R.id.btnUserMid and the message ends with the package name followed by
    // :id/btnUserMid.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException, so code that
    // handles layout mismatches must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
