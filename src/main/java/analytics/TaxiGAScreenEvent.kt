/*
 * Carries the screen that TaxiGATracker reports as a VIEW event.
 */
package analytics

import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/** A taxi screen-view event. */
sealed class TaxiGAScreenEvent(val screen: TSScreen) {
    /**
     * The only kind of screen event.
     */
    class ScreenView(screen: TSScreen) : TaxiGAScreenEvent(screen)
}
