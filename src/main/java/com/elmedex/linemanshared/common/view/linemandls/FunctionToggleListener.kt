/*
 * Adapts a nullable two-Boolean lambda to OnToggleListener; a null lambda ignores toggles.
 */
package com.elmedex.linemanshared.common.view.linemandls

class FunctionToggleListener(private val function: ((Boolean, Boolean) -> Unit)?) :
    ElmedexSwitch.OnToggleListener {
    override fun onToggle(on: Boolean, enabled: Boolean) {
        function?.invoke(on, enabled)
    }
}
