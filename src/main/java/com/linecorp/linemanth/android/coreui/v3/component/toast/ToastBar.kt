package com.linecorp.linemanth.android.coreui.v3.component.toast

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/** Transient bar that shows a toast's content view at the bottom of [parent]. */
class ToastBar(parent: ViewGroup, content: View, callback: ContentViewCallback) :
    BaseTransientBottomBar<ToastBar>(parent, content, callback)
