package yz

import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** The help-centre entry of the QR payment page. */
data class HelpCenterUiModel(val content: Content) {
    data class Content(
        val title: String?,
        val subtitle: String?,
        val infoBubbleColor: ElmeDexColor?,
        val buttonAction: ButtonAction?,
    )

    data class ButtonAction(val iconUrl: String?)
}
