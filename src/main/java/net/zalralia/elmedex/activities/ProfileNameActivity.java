/*
 * Lets the user view and change their display name, and log out. onCreate binds the views,
 * subscribes to four presenter streams, then asks the presenter to load the profile. The
 * default-name event fills the label and edit box from the locally stored profile, and the photo
 * event loads a circular avatar. Tapping the label swaps in the edit layout and raises the
 * keyboard. Text changes decide whether the toolbar save action is enabled. Saving writes the name
 * into the profile and sends it through the presenter, whose success or failure event closes the
 * screen or shows a toast.
 */
package net.zalralia.elmedex.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.base.presentation.event.Event;
import com.elmedex.base.presentation.util.ToastHelper;
import com.elmedex.linemanshared.common.base.BaseActivity2;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.user.UserProfile;
import com.elmedex.linemanshared.data.model.realms.RealmHelper;
import com.elmedex.linemanshared.feature.profile.name.ProfileNamePresenter;
import com.elmedex.linemanshared.utils.ImageLoader2;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.dialogs.DialogBase;

public class ProfileNameActivity extends BaseActivity2 implements TextWatcher {

    /**
     * Obtained from Koin in the constructor, so it exists before onCreate runs; every load, save
     * and logout step goes through it.
     */
    private ProfileNamePresenter presenter;

    @BindView(R.id.profile_photo)
    ImageView mProfilePhoto;
    @BindView(R.id.profile_displayName_textView)
    LmTextView mDisplayNameTextView;
    @BindView(R.id.profile_displayName_editText)
    LmEditText mDisplayNameEditText;
    @BindView(R.id.profile_displayName_layout)
    LinearLayout mDisplayNameLayout;
    @BindView(R.id.profile_editDisplayName_layout)
    LinearLayout mEditDisplayNameLayout;
    @BindView(R.id.profile_rootView)
    View mActivityRootView;
    @BindView(R.id.profile_view72dp)
    View m72DpView;
    @BindView(R.id.profile_view112dp)
    View m112DpView;
    @BindView(R.id.profile_logout_button)
    LmTextView mLogoutTextView;
    private ProgressDialog progressDialog;
    /**
     * Set by bindProfile from RealmHelper and null until then; saveDisplayName does nothing while
     * it is null. The same object gets the new name before it is sent for update.
     */
    private UserProfile userProfile;
    /**
     * Name as it was when the profile was bound; afterTextChanged compares the edit text against
     * it to decide whether saving makes sense.
     */
    private String originalDisplayName;

    public ProfileNameActivity() {
        presenter = org.koin.java.KoinJavaComponent.get(ProfileNamePresenter.class);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileNameActivity.class);
    }

    /**
     * Non-empty text is trimmed and saved, e.g. "  Ann " saves "Ann". Text of only spaces saves
     * nothing. Empty text falls back to the hint, which bindProfile set to the presenter's default
     * name, and nothing is saved if no hint was set.
     */
    @Override
    public void onToolbarActionClick(View actionView) {
        String newDisplayName = mDisplayNameEditText.getText().toString();
        if (newDisplayName.length() > 0) {
            if (newDisplayName.trim().length() > 0) {
                saveDisplayName(newDisplayName.trim());
            } else {
                // do nothing
            }
        } else {
            if (mDisplayNameEditText.getHint() != null) {
                saveDisplayName(mDisplayNameEditText.getHint().toString());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_name);
        ButterKnife.bind(this);

        setupToolbar(false);
        setToolbarTitle(getString(R.string.profile_title));

        // Observers are attached before loadProfile is called, so the results of the load have
        // listeners when they are delivered.
        observePresenter();
        initViews();
        presenter.loadProfile();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onScreenStarted();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler serves the three views wired in the view binding, dispatching on the clicked
     * view's id.
     */
    @OnClick({R.id.profile_displayName_textView, R.id.profile_clear_img, R.id.profile_logout_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_clear_img:
                mDisplayNameEditText.setText("");
                break;

            case R.id.profile_displayName_textView:
                startEditingName();
                break;

            case R.id.profile_logout_button:
                // The presenter hears about the click before the permission check in
                // confirmLogout, so it is told even when logout is then refused.
                presenter.onLogoutClicked();
                confirmLogout();
                break;

            default:
                // do nothing
        }
    }

    /**
     * A global layout listener runs on every layout pass of the root, so the spacer choice is
     * redone whenever the soft keyboard opens or closes.
     */
    private void registerLayoutListener() {
        final ProfileNameActivity activity = this;
        mActivityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> activity.updateLayoutForKeyboard());
    }

    /**
     * Treats the keyboard as shown when more than 300dp of the root height is hidden, and swaps
     * which spacer view is visible to match.
     */
    private void updateLayoutForKeyboard() {
        final int KEYBOARD_SIZE_DP = 300;
        Rect r = new Rect();
        mActivityRootView.getWindowVisibleDisplayFrame(r);
        // This is the height hidden from the visible frame, in pixels, compared against the
        // constant converted to pixels. For example, root 1920 with visible frame 1100 gives 820,
        // which at density 2 is over 600, so the keyboard counts as shown and the compact 72dp
        // spacer is used.
        int heightDiff = mActivityRootView.getRootView().getHeight() - (r.bottom - r.top);

        if (heightDiff > KEYBOARD_SIZE_DP * getResources().getDisplayMetrics().density) {
            m112DpView.setVisibility(View.GONE);
            m72DpView.setVisibility(View.VISIBLE);
        } else {
            m112DpView.setVisibility(View.VISIBLE);
            m72DpView.setVisibility(View.GONE);
        }
    }

    private void observePresenter() {
        final ProfileNameActivity activity = this;

        presenter.getDefaultDisplayName().observe(this,
                event -> activity.onDisplayNameChanged(event));

        presenter.getProfilePhoto().observe(this,
                event -> activity.onPhotoChanged(event));

        presenter.getUpdateSuccess().observe(this,
                event -> activity.onSaveSucceeded(event));

        presenter.getUpdateFailure().observe(this,
                event -> activity.onSaveFailed(event));
    }

    /**
     * These four handlers unwrap the presenter's events and hand the content to the matching view
     * update.
     */
    private void onDisplayNameChanged(Event<String> defaultDisplayNameEvent) {
        bindProfile(defaultDisplayNameEvent.getContent());
    }

    private void onPhotoChanged(Event<Uri> photoUrlEvent) {
        loadProfilePhoto(photoUrlEvent.getContent());
    }

    private void onSaveSucceeded(Event<UserProfile> savedUserProfileEvent) {
        finishWithSuccess();
    }

    private void onSaveFailed(Event errorEvent) {
        showUpdateFailure();
    }

    /**
     * The edit layout starts hidden, so the label with its icon shows until startEditingName swaps
     * the two layouts.
     */
    private void initViews() {
        registerLayoutListener();
        mEditDisplayNameLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the label text with an inline icon. For "Ann" the string is "Ann  {icon}"; indexOf
     * finds " {icon}" at index 4, and the span over indexes 4 to 11 draws menu_btn_name in place
     * of those seven characters. A space is then appended after it.
     */
    private Spannable buildDisplayNameWithIcon(String displayName) {
        String EDIT_ICON_PLACE_HOLDER = " {icon}";
        String displayNameWithIconPlaceHolder = displayName + " " + EDIT_ICON_PLACE_HOLDER;
        int iconPlaceHolderIndex = displayNameWithIconPlaceHolder.indexOf(EDIT_ICON_PLACE_HOLDER);

        SpannableStringBuilder builder = new SpannableStringBuilder(displayNameWithIconPlaceHolder);
        builder.setSpan(
                new ImageSpan(this, R.drawable.menu_btn_name, ImageSpan.ALIGN_BASELINE),
                iconPlaceHolderIndex,
                iconPlaceHolderIndex + EDIT_ICON_PLACE_HOLDER.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Add trailing space after the icon
        builder.append(" ");
        return builder;
    }

    /**
     * The name shown comes from the stored profile, not from the event; the event's value only
     * becomes the edit box hint. With no stored profile the method returns and the views stay
     * empty. The text watcher is added after setText, so filling in the original name does not
     * trigger afterTextChanged, and the action stays disabled.
     */
    private void bindProfile(String defaultName) {
        userProfile = RealmHelper.getUserProfile();
        if (userProfile == null) {
            return;
        }

        toolbarActionView.setEnabled(false);
        originalDisplayName = userProfile.getDisplayName();
        mDisplayNameTextView.setText(buildDisplayNameWithIcon(originalDisplayName));
        mDisplayNameEditText.setText(originalDisplayName);
        mDisplayNameEditText.setHint(defaultName);
        mDisplayNameEditText.addTextChangedListener(this);
    }

    private void loadProfilePhoto(Uri photoUrl) {
        // 2131231454: placeholder drawable
        ImageLoader2.load(this, photoUrl)
                .circleCrop()
                .placeholder(2131231454)
                .dontAnimate()
                .into(mProfilePhoto);
    }

    private void finishWithSuccess() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Hands result code 202 back to the activity that started this screen before closing.
        setResult(202);
        finish();
    }

    private void showUpdateFailure() {
        Toast.makeText(this, getString(R.string.temp_update_profile_failed), Toast.LENGTH_SHORT).show();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Focuses the edit box and puts the cursor after the last character before asking the input
     * method to show the keyboard.
     */
    private void showKeyboard() {
        mDisplayNameEditText.requestFocus();
        mDisplayNameEditText.setSelection(mDisplayNameEditText.getText().toString().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mDisplayNameEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void startEditingName() {
        mDisplayNameLayout.setVisibility(View.GONE);
        mEditDisplayNameLayout.setVisibility(View.VISIBLE);
        showKeyboard();
    }

    /**
     * The progress dialog is kept in a field so that both the success and the failure handler can
     * dismiss it. The presenter is told of the save click before the update request is made.
     */
    private void saveDisplayName(String displayName) {
        if (userProfile == null) {
            return;
        }
        progressDialog = ProgressDialog.show(this, "", getString(R.string.common_loading), true);
        userProfile.setDisplayName(displayName);
        presenter.onSaveClicked();
        presenter.updateProfile(userProfile);
    }

    /**
     * If the presenter refuses logout, only a toast is shown. Otherwise a confirm dialog asks
     * first: Yes reports the confirmation and then logs out with this activity, and No reports the
     * cancellation.
     */
    private void confirmLogout() {
        if (presenter.canLogout()) { // Allow to logout
            DialogHelper.showConfirmDialog(this,
                    R.drawable.moon_half_curious_1,
                    getString(R.string.popup_logout_capital),
                    getString(R.string.popup_logout_desc_immediately),
                    null,
                    getString(R.string.btn_yes_capital),
                    getString(R.string.btn_no_capital),
                    new DialogBase.DialogListener() {
                        @Override
                        public void onPositiveClick(View view) {
                            presenter.onLogoutConfirmed();
                            presenter.logout(ProfileNameActivity.this);
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            presenter.onLogoutCancelled();
                        }
                    });
        } else {
            ToastHelper.showToast(this, getString(R.string.toast_cannot_allow_logout));
        }
    }

    @Override
    public int getSaveTextId() {
        return R.string.btn_save;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Sets whether the toolbar save action is enabled, with an original name of "Ann". "Ann"
     * disables it and "Anna" enables it. "   " enables it and then disables it, since the trimmed
     * text is empty. "" stays enabled because onToolbarActionClick then saves the hint.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().equals(originalDisplayName)) {
            toolbarActionView.setEnabled(false);
        } else {
            toolbarActionView.setEnabled(true);
            if (s.toString().length() > 0) {
                if (s.toString().trim().length() == 0) {
                    toolbarActionView.setEnabled(false);
                }
            }
        }
    }

    /**
     * These ids tell BaseActivity2 which views in the layout make up the toolbar, its title, back
     * button and action.
     */
    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public int getTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

    @Override
    public int getActionId() {
        return R.id.toolbar_action_textView;
    }
}
