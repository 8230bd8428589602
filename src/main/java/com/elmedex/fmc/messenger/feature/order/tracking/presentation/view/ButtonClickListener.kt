/*
 * Wraps a no-argument lambda as a View.OnClickListener, whichever view was clicked.
 */
package com.elmedex.fmc.messenger.feature.order.tracking.presentation.view

import android.view.View

internal class ButtonClickListener(
    private val action: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) = action()
}
