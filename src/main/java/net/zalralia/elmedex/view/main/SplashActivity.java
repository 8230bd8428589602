/*
 * Launch screen that shows a splash image and holds any deep-link Uri or notification payload
 * passed in its intent until proceed() hands them to MainNavigator. onCreate binds the views,
 * reads the extras, then picks a splash: a remote-configured image loaded with Glide, or the
 * bundled green logo when the URL is empty or the load fails. The static factory methods build the
 * intents that carry these extras under the same keys readIntent() reads.
 */
package net.zalralia.elmedex.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub;
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools;
import com.elmedex.linemanshared.util.resource.StringResolver;
import com.elmedex.linemanshared.data.model.api.NotiData;
import net.zalralia.elmedex.application.di.DependencyInjector;
import net.zalralia.elmedex.view.MainNavigator;

public class SplashActivity extends Activity {

    private RemoteConfigTools configManager;
    private NotiData notiData;

    @BindView(R.id.imageview_splash_custom)
    ImageView imageViewSplashCustom;

    @BindView(R.id.imageview_splash_icon)
    ImageView imageViewSplashIcon;

    @BindView(R.id.relativelayout_splash_root)
    RelativeLayout rootView;

    @BindColor(R.color.green_splash_screen)
    int colorGreen;

    @BindDrawable(R.drawable.splash_img_logo)
    Drawable iconSplash;

    private Uri schemeUri;
    /**
     * Static, so every instance in the process shares it. Nothing shown resets it, so once
     * proceed() runs it stays true until the process ends.
     */
    private static boolean proceeded = false;

    public SplashActivity() {
        // Resolved from Koin at construction, before onCreate, so the config is ready when
        // loadCustomSplash runs.
        configManager = org.koin.java.KoinJavaComponent.get(RemoteConfigTools.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must come before loadCustomSplash, which uses the bound views, color and drawable.
        ButterKnife.bind(this);
        readIntent();
        loadCustomSplash();
        AnalyticsHub.AnalyticsTracker.startSession();
        initTracking();
        AnalyticsHub.AnalyticsTracker.trackEvent("af_app_opened", null);
        DependencyInjector.getInstance().inject(this);
    }

    /**
     * Either extra may be absent, in which case the field becomes null. MainNavigator then
     * receives null for it.
     */
    private void readIntent() {
        if (getIntent() != null) {
            schemeUri = getIntent().getParcelableExtra("passScheme");
            notiData = getIntent().getParcelableExtra("notifyData");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so readIntent() sees the new extras, not those from the
        // original launch.
        setIntent(intent);
        readIntent();
    }

    private void showDefaultSplash() {
        rootView.setBackgroundColor(colorGreen);
        imageViewSplashIcon.setImageDrawable(iconSplash);
        imageViewSplashCustom.setImageDrawable(null);
    }

    private void showCustomSplash(Drawable drawable) {
        rootView.setBackgroundColor(Color.WHITE);
        imageViewSplashIcon.setImageDrawable(null);
        imageViewSplashCustom.setImageDrawable(drawable);
    }

    /**
     * The custom image is used only when remote config returns a non-empty URL. Memory caching is
     * skipped, so each launch fetches a fresh copy at IMMEDIATE priority.
     */
    private void loadCustomSplash() {
        final String imageSplashUrl = configManager.getString(RemoteConfigTools.RemoteConfigKey.MAIN_SPLASH_SCREEN_IMAGE);
        if (!TextUtils.isEmpty(imageSplashUrl)) {

            Glide.with(imageViewSplashCustom)
                    .load(imageSplashUrl)
                    .apply(new RequestOptions().priority(Priority.IMMEDIATE).skipMemoryCache(true))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            showDefaultSplash();
                            loadSplashImage(imageSplashUrl);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            showCustomSplash(resource);
                            return false;
                        }
                    })
                    .into(imageViewSplashCustom);

        } else {
            showDefaultSplash();
        }
    }

    /**
     * Fetches into Glide's caches without displaying, sized to the view's current width and
     * height.
     */
    private void loadSplashImage(String imageSplashUrl) {
        Glide.with(imageViewSplashCustom)
            .asDrawable()
            .load(imageSplashUrl)
            .preload(imageViewSplashCustom.getWidth(), imageViewSplashCustom.getHeight());
    }

    private void initTracking() {
        StringResolver.Companion.initialize();
    }

    public static boolean hasProceeded() {
        return proceeded;
    }

    private void navigateToMain()
    {
        MainNavigator.navigate(this, schemeUri, notiData);
        finish();
    }

    /**
     * Sets the shared flag before navigating, so hasProceeded() already reports true when
     * MainNavigator starts the next screen.
     */
    public void proceed() {
        proceeded = true;
        navigateToMain();
    }

    /**
     * A null uri adds no extra, so readIntent() later gets null for "passScheme".
     */
    public static Intent createIntentWithScheme(Context context, Uri uri) {
        Intent intent = createBaseIntent(context);
        if (uri != null) {
            intent.putExtra("passScheme", uri);
        }
        return intent;
    }

    public static Intent createIntentWithNotification(Context context, NotiData data) {
        Intent intent = createBaseIntent(context);
        if (data != null) {
            intent.putExtra("notifyData", data);
        }
        return intent;
    }

    /**
     * NEW_TASK together with CLEAR_TASK starts the splash in a fresh task, and any activities
     * already in it are removed first.
     */
    private static Intent createBaseIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

}
