package net.zalralia.elmedex.application;

/**
 * One-time hints of the running app: each starts pending and is cleared once shown.
 */
public final class AppState {

    private static boolean showPriceGuide = true;

    private AppState() {
    }

    public static boolean shouldShowPriceGuide() {
        return showPriceGuide;
    }

    public static void setShowPriceGuide(boolean show) {
        showPriceGuide = show;
    }
}
