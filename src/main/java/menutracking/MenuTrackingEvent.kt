/*
 * Menu tracking events; Click is the only subtype declared here.
 */
package menutracking

import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget

/** The restaurant menu's tracked actions. */
sealed class MenuTrackingEvent {
    /**
     * Only target is required; every other field may be null.
     */
    class Click(
        val target: TSClickTarget,
        val menuId: String?,
        val sectionName: String?,
        val menuName: String?,
        val position: Int?,
        val sectionId: String?,
        val keyword: String?,
        val sessionId: Long?,
    ) : MenuTrackingEvent()
}
