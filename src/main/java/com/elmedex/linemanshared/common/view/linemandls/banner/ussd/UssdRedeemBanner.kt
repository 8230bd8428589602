/*
 * Customizes the campaign banner for the USSD redeem case by overriding three factory methods of
 * LineManCampaignBanner. It returns a Cony-toned color scheme with grey disabled colors, a large
 * leading icon size read from dimension resources, and a Body2 medium text style.
 */
package com.elmedex.linemanshared.common.view.linemandls.banner.ussd

import android.content.Context
import android.util.AttributeSet

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.message.LineManCampaignBanner
import com.linecorp.linemanth.android.coreui.component.text.LineManText
import com.linecorp.linemanth.android.coreui.element.LineManColor
import com.linecorp.linemanth.android.coreui.element.Typography
import com.linecorp.linemanth.android.coreui.state.ColorState

class UssdRedeemBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LineManCampaignBanner(context, attrs, 0) {

    /**
     * Most parts share one ColorState: Cony400 normally and Grey600 when secondary-disabled. The
     * container fill sets its own primary, secondary, pressed and disabled tones, and the view-all
     * button fill is transparent.
     */
    override fun createColorScheme(): LineManCampaignBanner.ColorScheme {
        return LineManCampaignBanner.ColorScheme(
            containerStrokeColor = ColorState(LineManColor.Cony400, secondaryDisabledColor = LineManColor.Grey600),
            iconTintColor = ColorState(LineManColor.Cony400, secondaryDisabledColor = LineManColor.Grey600),
            containerFillColor = ColorState(
                primaryColor = LineManColor.Cony100,
                secondaryColor = LineManColor.Cony200,
                secondaryPressedColor = LineManColor.Cony200,
                secondaryDisabledColor = LineManColor.Grey100
            ),
            viewAllButtonFillColor = ColorState(LineManColor.Transparent),
            viewAllButtonTextColor = ColorState(LineManColor.Cony400, secondaryDisabledColor = LineManColor.Grey600),
            descriptionTextColor = ColorState(LineManColor.Cony400, secondaryDisabledColor = LineManColor.Grey600)
        )
    }

    /**
     * The iconSize argument is ignored, so the size is the same for every caller. Width and height
     * always come from the large dimension resources, which getDimension returns in pixels.
     */
    override fun createLeadingIconSize(iconSize: Int): LineManCampaignBanner.LeadingIconSize {
        val leadingIconWidth = context.resources.getDimension(R.dimen.lm_campaign_banner_leading_icon_width_large)
        val leadingIconHeight = context.resources.getDimension(R.dimen.lm_campaign_banner_leading_icon_height_large)
        return LineManCampaignBanner.LeadingIconSize(
            leadingIconWidth = leadingIconWidth,
            leadingIconHeight = leadingIconHeight,
        )
    }

    /**
     * Only the color comes from the caller. The typography is fixed at Body2 with Medium weight.
     */
    override fun createTextStyle(textColorState: ColorState): LineManText.Style {
        return LineManText.Style(
            textColorState,
            textStyle = Typography.TextStyle.Body2,
            textWeight = Typography.TextWeight.Medium
        )
    }
}
