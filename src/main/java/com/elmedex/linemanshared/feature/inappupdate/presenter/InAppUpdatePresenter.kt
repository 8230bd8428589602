/*
 * The Play AppUpdateManager's appUpdateInfo task decides the path. An available update of the
 * allowed type starts the store flow with the caller's requestCode, so the result comes back to
 * that activity. Any other answer, or a failed lookup, falls back to openStore. Every outcome,
 * like postpone, emits the model to state.
 */
package com.elmedex.linemanshared.feature.inappupdate.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.feature.inappupdate.model.InAppUpdateModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Runs the store's in-app update (immediate when forced, flexible otherwise), or opens the model's
 * update link (else the store page) when the store offers none; [state] emits the choice once made.
 */
class InAppUpdatePresenter(private val appUpdateManager: AppUpdateManager) : ViewModel() {

    /**
     * extraBufferCapacity 1 lets tryEmit succeed without suspending; with no subscriber, the value
     * is simply dropped.
     */
    private val _state = MutableSharedFlow<InAppUpdateModel>(extraBufferCapacity = 1)
    val state: SharedFlow<InAppUpdateModel> = _state

    fun startUpdate(activity: Activity, requestCode: Int, model: InAppUpdateModel) {
        val type = if (model.isForced) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
                    appUpdateManager.startUpdateFlowForResult(info, type, activity, requestCode)
                } else {
                    openStore(activity, model)
                }
                _state.tryEmit(model)
            }
            .addOnFailureListener {
                openStore(activity, model)
                _state.tryEmit(model)
            }
    }

    fun postpone(model: InAppUpdateModel) {
        _state.tryEmit(model)
    }

    private fun openStore(activity: Activity, model: InAppUpdateModel) {
        // A blank or missing deepLink falls back to the store page for this app's own package.
        val link = model.deepLink?.takeIf { it.isNotBlank() } ?: "market://details?id=${activity.packageName}"
        // runCatching absorbs the error thrown when no installed app can open the link.
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    }
}
