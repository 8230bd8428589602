/*
 * Contract for an error screen that its holder can show and hide.
 */
package com.elmedex.linemanshared.common.view.error

interface ErrorScreen {
    fun show()
    fun hide()
}
