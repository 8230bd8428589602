package net.zalralia.elmedex.utils;

import android.net.Uri;

/** Addresses of the web pages the legacy screens open. */
public final class UrlHelper {
    private static final String CUSTOMER_SERVICE_URL = "https://help.lineman.example/contact";

    private UrlHelper() {
    }

    /** The support form, told which user asks. */
    public static String getCustomerServiceUrl(String userId) {
        Uri.Builder builder = Uri.parse(CUSTOMER_SERVICE_URL).buildUpon();
        if (userId != null) builder.appendQueryParameter("userId", userId);
        return builder.build().toString();
    }
}
