package com.elmedex.linemanshared.common.view.dialog

/** A dialog whose only way on is back. */
interface BackDialog {
    fun show()
    fun dismiss()
}
