/*
 * Defines a show step that returns a View and a matching hide step.
 */
package com.elmedex.linemanshared.common.view.skeleton

import android.view.View

interface SkeletonScreen {
    fun show(): View
    fun hide()
}
