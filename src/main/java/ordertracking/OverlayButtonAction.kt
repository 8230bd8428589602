package ordertracking

import com.elmedex.linemanshared.feature.order.tracking.OrderTrackingOverlay
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent

/** A tap on the overlay's button hands the overlay's button component to [listener]. */
class OverlayButtonAction(
    private val listener: ((ButtonComponent?) -> Unit)?,
    private val state: OrderTrackingOverlay,
) : () -> Unit {
    override fun invoke() {
        listener?.invoke(state.button)
    }
}
