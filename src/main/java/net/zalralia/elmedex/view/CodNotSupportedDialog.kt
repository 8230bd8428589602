package net.zalralia.elmedex.view

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.linecorp.linemanth.R

/** Tells that the chosen cash-on-delivery option is not offered at the chosen place; OK runs [onConfirm]. */
object CodNotSupportedDialog {
    fun show(context: Context, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(R.string.cod_not_supported)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()
    }
}
