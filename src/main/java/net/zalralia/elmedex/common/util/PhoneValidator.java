package net.zalralia.elmedex.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Thai phone number checks and formatting, and the small phone-side actions that go with them
 * (call, copy, share, status bar, keyboard).
 */
public final class PhoneValidator {

    private PhoneValidator() {
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    /** A Thai number: 10 digits starting with 0 (mobile) or 9 digits starting with 0 (landline). */
    public static boolean isValid(String phone) {
        String d = digits(phone);
        return d.startsWith("0") && (d.length() == 9 || d.length() == 10);
    }

    public static boolean isValidPhone(String phone) {
        return isValid(phone);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** 0812345678 -> 081-234-5678, 021234567 -> 02-123-4567; other texts are returned as given. */
    public static String formatPhone(String phone) {
        String d = digits(phone);
        if (d.length() == 10) {
            return d.substring(0, 3) + "-" + d.substring(3, 6) + "-" + d.substring(6);
        }
        if (d.length() == 9) {
            return d.substring(0, 2) + "-" + d.substring(2, 5) + "-" + d.substring(5);
        }
        return phone;
    }

    public static void callPhone(Context context, String phone) {
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + digits(phone))));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Copies the text; false when there is nothing to copy or no clipboard. */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null || text.isEmpty()) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        return true;
    }

    public static void shareSms(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("subject", subject);
        intent.putExtra("sms_body", text);
        start(context, intent);
    }

    public static void shareLine(Context context, String text) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://line.me/R/msg/text/?" + Uri.encode(text))));
    }

    public static void shareOther(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, null));
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Paints the status bar with the colour (its only caller passes a colour value, not a resource). */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /** light = dark icons on a light status bar. */
    public static void setStatusBarMode(Activity activity, boolean light) {
        if (activity != null) {
            new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                    .setAppearanceLightStatusBars(light);
        }
    }

    public interface KeyboardListener {
        void onKeyboardChanged(boolean isKeyboardOpen);
    }

    /** Reports whether the soft keyboard covers more than a quarter of the root view's screen. */
    public static void setKeyboardListener(final View root, final KeyboardListener listener) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = root.getRootView().getHeight();
            listener.onKeyboardChanged(height - r.bottom > height / 4);
        });
    }
}
