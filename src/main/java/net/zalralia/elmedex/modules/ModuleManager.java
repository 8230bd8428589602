package net.zalralia.elmedex.modules;

import android.content.Context;
import android.content.pm.PackageManager;

import org.koin.java.KoinJavaComponent;

/** Which optional modules this device offers. */
public final class ModuleManager {
    private static ModuleManager instance;

    public static synchronized ModuleManager getInstance() {
        if (instance == null) instance = new ModuleManager();
        return instance;
    }

    /** Support by phone call needs a device that can make calls; otherwise support is on the web. */
    public boolean isPhoneSupportEnabled() {
        Context context = KoinJavaComponent.get(Context.class);
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
