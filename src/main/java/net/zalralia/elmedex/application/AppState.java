package net.zalralia.elmedex.application;

/**
 * One-time hints of the running app: each starts pending and is cleared once shown.
 */
public final class AppState {

    private static boolean showPriceGuide = true;
    private static boolean pendingGraphAnimation = true;
    private static boolean tutorialPending = true;

    private AppState() {
    }

    public static boolean shouldShowPriceGuide() {
        return showPriceGuide;
    }

    public static void setShowPriceGuide(boolean show) {
        showPriceGuide = show;
    }

    /** The tracking graph of an order's detail opens and closes once, to show that it is there. */
    public static boolean hasPendingGraphAnimation() {
        return pendingGraphAnimation;
    }

    public static void setPendingGraphAnimation(boolean pending) {
        pendingGraphAnimation = pending;
    }

    /** The new-order form's tutorial shows once, the first time the form opens. */
    public static boolean isTutorialPending() {
        return tutorialPending;
    }

    public static void setTutorialPending(boolean pending) {
        tutorialPending = pending;
    }
}
