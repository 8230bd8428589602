/*
 * Connects ProfileNameActivity's view fields and its click handler to views found inside the given
 * source view, and undoes that in unbind. The constructor looks up each id, checks its type, and
 * assigns it to the matching field of the target. Three views get a click listener that forwards
 * to target.onClick. Those three views are kept so unbind can detach their listeners. unbind can
 * succeed only once for each binding.
 */
package net.zalralia.elmedex.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class ProfileNameActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a later unbind call sees null and throws.
     */
    private ProfileNameActivity target;

    /**
     * These three are held only so unbind can remove the click listeners they were given.
     */
    private View displayNameTextView;
    private View clearImageView;
    private View logoutButtonView;

    public ProfileNameActivity_ViewBinding(final ProfileNameActivity target, View source) {
        this.target = target;

        View view;
        target.mActivityRootView = Utils.findRequiredView(source, R.id.profile_rootView, "field 'mActivityRootView'");
        target.m112DpView = Utils.findRequiredView(source, R.id.profile_view112dp, "field 'm112DpView'");
        target.m72DpView = Utils.findRequiredView(source, R.id.profile_view72dp, "field 'm72DpView'");
        target.mProfilePhoto = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'mProfilePhoto'", ImageView.class);
        // The description string names both the field and the method, so an error about a missing
        // view says what needed it.
        view = Utils.findRequiredView(source, R.id.profile_displayName_textView, "field 'mDisplayNameTextView' and method 'onClick'");
        target.mDisplayNameTextView = Utils.castView(view, R.id.profile_displayName_textView, "field 'mDisplayNameTextView'", LmTextView.class);
        displayNameTextView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the
        // activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mDisplayNameEditText = Utils.findRequiredViewAsType(source, R.id.profile_displayName_editText, "field 'mDisplayNameEditText'", LmEditText.class);
        target.mDisplayNameLayout = Utils.findRequiredViewAsType(source, R.id.profile_displayName_layout, "field 'mDisplayNameLayout'", LinearLayout.class);
        target.mEditDisplayNameLayout = Utils.findRequiredViewAsType(source, R.id.profile_editDisplayName_layout, "field 'mEditDisplayNameLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.profile_logout_button, "field 'mLogoutTextView' and method 'onClick'");
        target.mLogoutTextView = Utils.castView(view, R.id.profile_logout_button, "field 'mLogoutTextView'", LmTextView.class);
        logoutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The clear icon has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.profile_clear_img, "method 'onClick'");
        clearImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Nulls the target first, so a second call fails fast. It then clears every bound field and
     * removes the listeners, so the views no longer hold the activity.
     */
    @Override
    public void unbind() {
        ProfileNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActivityRootView = null;
        target.m112DpView = null;
        target.m72DpView = null;
        target.mProfilePhoto = null;
        target.mDisplayNameTextView = null;
        target.mDisplayNameEditText = null;
        target.mDisplayNameLayout = null;
        target.mEditDisplayNameLayout = null;
        target.mLogoutTextView = null;

        displayNameTextView.setOnClickListener(null);
        displayNameTextView = null;
        logoutButtonView.setOnClickListener(null);
        logoutButtonView = null;
        clearImageView.setOnClickListener(null);
        clearImageView = null;
    }
}
