package com.linecorp.linemanth.android.base.utility.text;

import android.graphics.Typeface;

/** The app's typefaces by style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC). */
public final class FontProvider {
    private FontProvider() {
    }

    public static Typeface getTypeface(int style) {
        return Typeface.defaultFromStyle(style);
    }
}
