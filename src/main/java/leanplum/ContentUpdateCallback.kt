package leanplum

import com.leanplum.callbacks.VariablesChangedCallback

/** Runs once Leanplum content is up to date: notes the time on the manager, then runs [onUpdated]. */
class ContentUpdateCallback(
    private val onUpdated: (() -> Unit)?,
    private val manager: LeanplumManager,
) : VariablesChangedCallback() {

    override fun variablesChanged() {
        manager.contentUpdatedAt = System.currentTimeMillis()
        onUpdated?.invoke()
    }
}
