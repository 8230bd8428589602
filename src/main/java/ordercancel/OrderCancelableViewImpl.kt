/*
 * Implements OrderCancelableView by storing the host activity and onDone from whichever
 * initOrderCancel overload ran last. loadCancelCompensation then opens CancelOrderDialog for the
 * order on that activity, and the dialog's callback runs onDone.
 */
package ordercancel

import android.app.Activity
import android.content.Context
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.data.model.api.order.KeyValueParamsResponse
import com.elmedex.linemanshared.feature.order.cancel.presentation.OrderCancelableView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import net.zalralia.elmedex.modules.CancelOrderDialog

/**
 * Cancels an order for a screen: asks to confirm, the backend cancels it, then the reason screen
 * asks why. initOrderCancel must run first; until then loadCancelCompensation does nothing.
 */
class OrderCancelableViewImpl(screen: TSScreen) : OrderCancelableView {

    private var activity: Activity? = null
    private var onDone: (() -> Unit)? = null

    override fun initOrderCancel(context: Context, data: BaseActivity, onDone: (() -> Unit)?, onError: ((String) -> Unit)?) {
        activity = data
        this.onDone = onDone
    }

    override fun initOrderCancel(context: Context, data: BaseFragment, onDone: (() -> Unit)?, onError: ((String) -> Unit)?) {
        // A fragment that is not attached has a null activity, and then loadCancelCompensation
        // returns without showing anything.
        activity = data.activity
        this.onDone = onDone
    }

    override fun loadCancelCompensation(
        orderId: String,
        orderStatus: String?,
        restaurantId: String?,
        restaurantType: String?,
        isGp: Boolean?,
        cashbackTracking: List<KeyValueParamsResponse.KeyValue>?,
    ) {
        val host = activity ?: return
        // onDone is read only when the dialog's callback fires, so if initOrderCancel ran again in
        // between, the newer onDone is the one that runs.
        CancelOrderDialog(host, null).show(orderId, host.getString(R.string.cancel_order_confirm)) { onDone?.invoke() }
    }
}
