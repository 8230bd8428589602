/*
 * Builds a snackbar content view from a model and shows it in this container. It returns the
 * snackbar so the caller can dismiss it.
 */
package com.linecorp.linemanth.android.coreui.v3.component.snackbar

import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner

/** Shows [model] as the app's snackbar at the bottom of this container. */
fun ViewGroup.showElmeDexSnackbar(model: ElmeDexSnackbarUiModel): ElmeDexSnackbar {
    val content = ElmeDexSnackbar.SnackbarContentView(context, null, 0).apply {
        // A literal title is used first. titleId is tried only when title is null, and with both
        // null no title is set.
        model.title?.let { setTitle(it) } ?: model.titleId?.let { setTitle(it) }
        model.description?.let { setDescription(it) } ?: model.descriptionId?.let { setDescription(it) }
        model.icon?.let { setIcon(it) }
        setAlignment(model.alignment)
    }
    // The lifecycle is null when no owner is found up the view tree.
    return ElmeDexSnackbar(content, this, findViewTreeLifecycleOwner()?.lifecycle)
        .setDuration(model.duration)
        .also { it.show() }
}
