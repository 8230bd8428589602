/*
 * Base screen with a collapsing app bar that holds a centered icon, title and subtitle. Subclasses
 * call initAppBar, or initToolbar directly, once their layout is set. That step binds the views,
 * shows either the back or the close button, hooks a scroll listener and records the title's
 * starting Y. As the bar collapses, the icon and subtitle fade and the title shifts down.
 * onDestroy detaches the listener, stops any icon animation and unbinds the views.
 */
package net.zalralia.elmedex.activities;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import net.zalralia.elmedex.widgets.AnimationDrawableWrapper;

public abstract class BaseAppBarCenterActivity extends BaseAppActivity {

    @BindView(R.id.appbar)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.toolbar_icon_imageView)
    ImageView mIconImageView;

    @BindView(R.id.toolbar_title_textView)
    LmTextView mTitleTextView;

    @BindView(R.id.toolbar_title_sub_textView)
    LmTextView mTitleSubTextView;

    @BindView(R.id.toolbar_close_imageButton)
    ImageButton mCloseImageButton;

    @BindView(R.id.toolbar_back_imageButton)
    ImageButton mBackImageButton;

    private Unbinder unbinder;
    private AnimationDrawable iconAnimation;
    private float titleStartY;

    /**
     * Must run after the content view exists, since ButterKnife.bind looks the views up by id. The
     * back and close buttons both end the screen through onClick; only their visibility differs.
     */
    protected void initToolbar(boolean isBackMode) {
        unbinder = ButterKnife.bind(this);

        setBackButtonEnabled(false);

        if (isBackMode) {
            mBackImageButton.setVisibility(View.VISIBLE);
            mCloseImageButton.setVisibility(View.GONE);
        } else {
            mBackImageButton.setVisibility(View.GONE);
            mCloseImageButton.setVisibility(View.VISIBLE);
        }

        mAppBarLayout.addOnOffsetChangedListener(scrollListener);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTitleTextView.getLayoutParams();
        // titleStartY is the title's Y plus its top margin at bind time. The scroll listener
        // offsets from this value, so a layout change after this point is not reflected.
        titleStartY = mTitleTextView.getY() + params.topMargin;
    }

    /** Binds the app bar (see initToolbar), then lets the screen fill its header and content. */
    protected void initAppBar(boolean isBackMode) {
        initToolbar(isBackMode);
        onSetupHeader();
        onSetupContent();
    }

    public void setAppBarTitle(String title) {
        setTitle(title);
    }

    /**
     * With isAnimate, resIcon must be an AnimationDrawable or the cast fails, and it is set as the
     * background. Without it, the icon is set as the image source and no animation is kept.
     */
    public void setIcon(boolean isAnimate, int resIcon) {
        if (isAnimate) {
            iconAnimation = new AnimationDrawableWrapper((AnimationDrawable) ResourcesCompat.getDrawable(getResources(), resIcon, null)) {
            };
            mIconImageView.setBackgroundDrawable(iconAnimation);

            // Force play animation only one time
            iconAnimation.setOneShot(true);

            iconAnimation.start();
        } else {
            mIconImageView.setImageResource(resIcon);
        }
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        mTitleSubTextView.setText(subtitle);
    }

    @OnClick({R.id.toolbar_close_imageButton, R.id.toolbar_back_imageButton})
    public void onClick(View v) {
        int id = v.getId();

        if ((id == R.id.toolbar_back_imageButton) || (id == R.id.toolbar_close_imageButton)) {
            finish();
        }
    }

    private AppBarLayout.OnOffsetChangedListener scrollListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // alpha is the collapsed fraction, because verticalOffset runs from 0 down to minus
            // the total scroll range. For example, offset -150 with range 300 gives 0.5, so the
            // icon and subtitle are drawn at half opacity.
            float alpha = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();

            if (mIconImageView != null) {
                mIconImageView.setAlpha(1.0f - alpha);
            }

            if (mTitleSubTextView != null) {
                mTitleSubTextView.setAlpha(1.0f - alpha);

                // verticalOffset is negative while collapsing, so the title moves down by a 3.6th
                // of it. An offset of -180 places the title 50 pixels below titleStartY.
                mTitleTextView.setY(titleStartY - (verticalOffset / 3.6f));
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initToolbar ran, when no views were
        // bound.
        if (mAppBarLayout != null) {
            mAppBarLayout.removeOnOffsetChangedListener(scrollListener);
        }

        // Runs before unbind while mIconImageView is still set; after unbind the field is null and
        // the background would stay attached.
        clearIconDrawable();

        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }


    private void clearIconDrawable() {
        if (iconAnimation != null) {
            iconAnimation.stop();
            iconAnimation = null;
        }

        if (mIconImageView != null) {
            // setBackground exists from API 16 (JELLY_BEAN); older versions fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mIconImageView.setBackground(null);
            } else {
                mIconImageView.setBackgroundDrawable(null);
            }
        }
    }

}
