package com.elmedex.linemanshared.utils

import android.view.View

import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView

import impression.ImpressionProvider

/**
 * Extends LifecycleObserver so an implementation registered with a lifecycle can get start and
 * stop through annotated handlers.
 */
interface ViewImpressionHelper : LifecycleObserver {

    /**
     * The recycler adapter that is the owner of this impression helper
     */
    var adapter: RecyclerView.Adapter<*>?

    /**
     * Callback object for listening to impression events
     * @see CallBack
     */
    var callBack: CallBack?

    /**
     * Mandatory! Bind this to fragment/activity lifecycle
     */
    fun onStart()

    /**
     * Mandatory! Bind this to fragment/activity lifecycle
     */
    fun onStop()

    /**
     * Next when view is attached to RecyclerView
     * Ideally use with an adapter.onViewAttachedToWindow.
     */
    fun singleViewAttached(view: View, position: Int)

    /**
     * Next when view is attached to RecyclerView
     * Ideally use with an adapter.onViewAttachedToWindow.
     */
    fun viewAttached(view: View, position: Int)

    /**
     * Next when view is detached from RecyclerView
     * Ideally use with an adapter.onViewDetachedFromWindow.
     */
    fun viewDetached(position: Int)

    /**
     * Listener for the impression events
     */
    interface CallBack {
        // Receives the view and adapter position given at attach, once for each provider whose
        // impression completes.
        fun onImpression(view: View, position: Int, impressionProvider: ImpressionProvider)
    }
}
