package analytics

import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/** A taxi analytics event: a click on a target of a screen. */
sealed class AnalyticsEvent {
    class Click(val target: TSClickTarget, val screen: TSScreen) : AnalyticsEvent()
}
