/*
 * Verifies that the app can find an app ID, and throws if it cannot. ensureAppIdPresent calls
 * getAppId, which reads the AGConnect services configuration first and falls back to the manifest
 * meta-data only when that value is null or empty. Both paths return a string and never null, so
 * the caller only has to test for an empty result.
 */
package com.huawei.hms.maps.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.maps.model.RuntimeRemoteException;
import com.huawei.hms.maps.util.LogM;

/**
 * Config Check Utility class, used to check that an app id is configured
 *
 */
public final class AppInfoUtil {

    /**
     * Check that an App ID is configured, throw if it is not
     *
     * @param context The Context of the application
     */
    public static void ensureAppIdPresent(Context context) {

        // An empty result means both sources failed, or the manifest held only the bare prefix, as
        // in "appid=" becoming "".
        if ("".equals(getAppId(context))) {
            LogM.e(
                    "ConfigCheckUtil",
                    "AppId is null. Please check if agconnect-services.json file "
                            + "is is added in app project.");
            throw new RuntimeRemoteException(
                    "AppId is null. Please check if agconnect-services.json file "
                            + "is is added in app project.");
        }
    }

    private static String getAppId(Context context) {
        String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        return getAppIdFromManifest(context);
    }

    private static String getAppIdFromManifest(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getApplicationContext().getPackageName();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                // The value is fetched as an Object because Android stores numeric manifest
                // meta-data as a number, and String.valueOf turns it into text.
                Object appIdObj = applicationInfo.metaData.get("com.huawei.hms.client.appid");
                if(appIdObj != null) {
                    String appId = String.valueOf(appIdObj);
                    // Strips an optional prefix, so "appid=12345" yields "12345", while a value
                    // without the prefix is returned unchanged.
                    if (appId.startsWith("appid=")) {
                        return appId.substring("appid=".length());
                    }
                    return appId;
                }
            }
            return "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
