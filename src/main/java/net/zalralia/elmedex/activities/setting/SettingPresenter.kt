package net.zalralia.elmedex.activities.setting

import android.content.Context
import com.elmedex.linemanshared.feature.linesdk.linehelper.data.LineHelperData
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import net.zalralia.elmedex.activities.setting.contract.SettingView

/**
 * Shows the user's reference number and, when the store offers a newer version, the update entry
 * (hidden otherwise); forwards the screen's clicks to its view.
 */
class SettingPresenter(context: Context, private var view: SettingView?, lineHelper: LineHelperData) {

    init {
        lineHelper.referenceNumber?.let { view?.showReferenceNumber(it) }
        val storeUrl = "market://details?id=${context.packageName}"
        AppUpdateManagerFactory.create(context).appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) view?.showUpdateAvailable(storeUrl) else view?.hideUpdate()
            }
            .addOnFailureListener { view?.hideUpdate() }
    }

    fun setView(view: SettingView?) {
        this.view = view
    }

    fun onUpdateClick() {
        view?.openPlayStore()
    }

    fun onAboutClick() {
        view?.openAboutScreen()
    }
}
