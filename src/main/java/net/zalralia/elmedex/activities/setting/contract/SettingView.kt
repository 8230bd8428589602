package net.zalralia.elmedex.activities.setting.contract

/** What the settings screen shows and where it goes, as its presenter decides. */
interface SettingView {
    fun hideUpdate()
    fun showUpdateAvailable(urlPlayStore: String)
    fun openPlayStore()
    fun openAboutScreen()
    fun showReferenceNumber(referenceNumber: String)
}
