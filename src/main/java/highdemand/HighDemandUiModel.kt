package highdemand

import com.elmedex.linemanshared.common.base.ButtonAction

/**
 * What the mobile-banking high-demand sheet shows: a banner (image url and its width:height
 * ratio), title, description, a remark that may link somewhere, and its two actions.
 */
data class HighDemandUiModel(
    val banner: Banner,
    val title: String,
    val description: String,
    val remark: Remark,
    val positiveAction: ButtonAction?,
    val negativeAction: ButtonAction?,
) {
    data class Banner(val url: String, val ratio: String)

    data class Remark(val text: String, val deepLink: String?)
}
