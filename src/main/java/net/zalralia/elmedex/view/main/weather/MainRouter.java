package net.zalralia.elmedex.view.main.weather;

import android.content.Context;
import android.widget.Toast;

/** Pages that ask for a bad-weather notice, and how the notice is shown. */
public final class MainRouter {
    public enum Page { MESSENGER_MAIN, FOOD_MAIN }

    private MainRouter() {
    }

    public static void showBadWeatherNotice(Context context, int iconType, String message) {
        if (message == null || message.isEmpty()) return;
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
