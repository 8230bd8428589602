/*
 * Holds typed references to the root LinearLayout and five views of activity_about, each found
 * once by id. inflate builds the layout without a parent and passes it to bind, which looks up
 * each view in turn and fails at the first one that is missing.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;

/** Typed references to the views of the activity_about layout. */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind casts the given root to LinearLayout, so the layout's root must
   * be one.
   */
  private final LinearLayout rootView;

  public final LinearLayout aboutLegalNoticeLayout;

  public final LinearLayout aboutPersonalDataManageLayout;

  public final LinearLayout aboutPrivacyPolicyLayout;

  public final LinearLayout aboutTermsLayout;

  public final ElmedexToolbar toolbar;

  private ActivityAboutBinding(LinearLayout rootView, LinearLayout aboutLegalNoticeLayout,
      LinearLayout aboutPersonalDataManageLayout, LinearLayout aboutPrivacyPolicyLayout,
      LinearLayout aboutTermsLayout, ElmedexToolbar toolbar) {
    this.rootView = rootView;
    this.aboutLegalNoticeLayout = aboutLegalNoticeLayout;
    this.aboutPersonalDataManageLayout = aboutPersonalDataManageLayout;
    this.aboutPrivacyPolicyLayout = aboutPrivacyPolicyLayout;
    this.aboutTermsLayout = aboutTermsLayout;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the layout params written on the XML root are not applied until the
    // caller attaches the view.
    return bind(inflater.inflate(R.layout.activity_about, null, false));
  }

  public static ActivityAboutBinding bind(View rootView) {
    // id is declared outside the block so the throw can name the id that was being looked up when
    // a view was missing.
    int id;
    // A null lookup breaks out of the labelled block and skips the constructor; for example, a
    // layout without about_terms_layout leaves id set to that id, and the exception names its
    // resource.
    missingId: {
      id = R.id.about_legal_notice_layout;
      LinearLayout aboutLegalNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLegalNoticeLayout == null) break missingId;
      id = R.id.about_personal_data_manage_layout;
      LinearLayout aboutPersonalDataManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutPersonalDataManageLayout == null) break missingId;
      id = R.id.about_privacy_policy_layout;
      LinearLayout aboutPrivacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyPolicyLayout == null) break missingId;
      id = R.id.about_terms_layout;
      LinearLayout aboutTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutTermsLayout == null) break missingId;
      id = R.id.toolbar;
      ElmedexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      return new ActivityAboutBinding((LinearLayout) rootView, aboutLegalNoticeLayout,
          aboutPersonalDataManageLayout, aboutPrivacyPolicyLayout, aboutTermsLayout, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
