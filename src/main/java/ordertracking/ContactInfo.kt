/*
 * Plain data for the tracking screen's contact section; every field is optional.
 */
package ordertracking

import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent

/** Who the user can reach about the order: the restaurant and, once assigned, the rider. */
data class ContactInfo(val restaurant: Restaurant? = null, val driver: Driver? = null) {
    /**
     * isVisible defaults to true, so a restaurant built without it counts as visible. Unlike the
     * rider, it has no chat field.
     */
    data class Restaurant(
        val isVisible: Boolean = true,
        val imageUrl: ImageComponent? = null,
        val name: TextComponent? = null,
        val description: TextComponent? = null,
        val phoneNumber: String? = null,
    )

    data class Driver(
        val imageUrl: ImageComponent? = null,
        val name: TextComponent? = null,
        val description: TextComponent? = null,
        val phoneNumber: String? = null,
        val chat: String? = null,
    )
}
