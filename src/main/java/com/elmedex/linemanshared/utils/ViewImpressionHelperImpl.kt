package com.elmedex.linemanshared.utils

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linemanth.android.base.config.AppConfiguration
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemanshared.feature.preference.DebugPreferenceDao

import impression.ImpressionProvider
import impression.ImpressionTracker
import impression.processImpressions

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ViewImpressionHelperImpl(
    private val providers: List<ImpressionProvider>,
    private val configuration: AppConfiguration,
    private val debugPreferenceDao: DebugPreferenceDao,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewImpressionHelper {

    override var callBack: ViewImpressionHelper.CallBack? = null
    override var adapter: RecyclerView.Adapter<*>? = null

    private var needsRefresh: Boolean = false

    private var started: Boolean = false
        set(value) {
            field = value
            if (value && needsRefresh) {
                adapter?.notifyDataSetChanged()
            }
        }

    private fun isImpressionDisabled(): Boolean {
        // Build flavors with ordinal 1 and 2 never disable impressions
        return when (configuration.buildFlavor.ordinal) {
            1, 2 -> {
                false
            }
            else -> {
                debugPreferenceDao.disableTrackImpression
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        started = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        // when on stop stop all active impressions
        activeImpressions.forEach { it.cancelled = true }
        activeImpressions.clear()
    }

    private val activeImpressions = ArrayList<ImpressionTracker>()

    override fun singleViewAttached(view: View, position: Int) {
        // Earlier trackers are cancelled here, so only the newest stays listed for stop. Unlike
        // viewAttached, this ignores the disable flag.
        activeImpressions.forEach { it.cancelled = true }
        activeImpressions.clear()
        // Captures the attached view and position and ignores the view and position passed back.
        val onComplete: (View, Int, ImpressionProvider) -> Unit = { _, _, provider ->
            callBack?.onImpression(view, position, provider)
        }
        ImpressionTracker(position).apply {
            // This job outlives the lifecycle. The only stop this class gives is the tracker's
            // cancelled flag.
            GlobalScope.launch(dispatcherProvider.io()) {
                processImpressions(providers, view, this@apply, onComplete)
            }
            activeImpressions.add(this)
        }
    }

    override fun viewAttached(view: View, position: Int) {
        if (!isImpressionDisabled()) {
            // Create a closure that will be called on completion of each impression
            val onComplete: (View, Int, ImpressionProvider) -> Unit = { _, _, provider ->
                callBack?.onImpression(view, position, provider)
            }
            // Create a tracker for storing all impressions for this view
            ImpressionTracker(position).apply {
                // Schedule the impressions to be done on a worker thread
                GlobalScope.launch(dispatcherProvider.io()) {
                    processImpressions(providers, view, this@apply, onComplete)
                }
                // Add this to the list of currently active impressions
                activeImpressions.add(this)
            }
        }
    }

    override fun viewDetached(position: Int) {
        if (!isImpressionDisabled()) {
            // After onStart the first detach only clears started and cancels nothing. Later
            // detaches cancel every tracker at that position.
            if (!started) {
                // Remove and cancel them from active impressions
                activeImpressions.filter { it.position == position }.forEach {
                    it.cancelled = true
                    activeImpressions.remove(it)
                }
            } else {
                started = false
            }
        }
    }
}
