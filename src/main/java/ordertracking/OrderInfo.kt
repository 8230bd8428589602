package ordertracking

import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent

/** The tracking screen's order row: what is delivered, its status, price, time, from where to where, and the directions button. */
data class OrderInfo(
    val title: TextComponent? = null,
    val status: TextComponent? = null,
    val price: TextComponent? = null,
    val deliveryTime: TextComponent? = null,
    val origin: TextComponent? = null,
    val destination: TextComponent? = null,
    val directionButton: ButtonComponent? = null,
)
