package popupbuilder

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/** Builds the restaurant screen's menu popup: [options] say what it shows, [onDismiss] runs when it closes. */
class PopupBuilder {
    class Options {
        /** The screen the popup reports and the group and menu item it was opened for. */
        class Info(val screen: TSScreen, val groupName: String?, val menuItemId: String?)

        var info: Info? = null
    }

    class Builder(val context: Context) {
        val options = Options()
        var onDismiss: (() -> Unit)? = null

        fun build(): Popup = Popup().also { it.builder = this }
    }

    /** The popup itself; closing it runs the builder's onDismiss. */
    class Popup : DialogFragment() {
        var builder: Builder? = null

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            builder?.onDismiss?.invoke()
        }
    }
}

/** Sets what runs when the popup closes. */
fun PopupBuilder.Builder.setup(onDismiss: () -> Unit) {
    this.onDismiss = onDismiss
}
