/*
 * Concrete notice card that inflates the government campaign layout as its single child, copies
 * the bound views into the base fields and renders four of the states. NORMAL and ON share navy
 * colours, and OFF and ERROR share grey. All four states show the notice, load the icon and set
 * the three texts from the model. They differ only in the controls: NORMAL shows the rights
 * button, ON and OFF show the switch set to true or false, and ERROR shows neither.
 */
package com.elmedex.linemanshared.common.view.linemandls.banner.government

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.databinding.ViewgroupGovernmentCampaignNoticeBinding
import com.bumptech.glide.Glide

class GovernmentCampaignSummaryNoticeLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : GovernmentCampaignNoticeLayout<ViewgroupGovernmentCampaignNoticeBinding>(context, attrs) {

    /**
     * Overrides View.getRootView to return the inner notice view instead of the top of the window
     * hierarchy, so any caller of getRootView on this card receives that child.
     */
    override fun getRootView(): View = viewNotice

    override fun inflateBinding(context: Context): ViewgroupGovernmentCampaignNoticeBinding {
        // The view is inflated without attaching so the returned view is the layout root itself,
        // which bind needs, and addView then attaches it to this card. This runs from the base
        // init.
        val view = LayoutInflater.from(context).inflate(R.layout.viewgroup_government_campaign_notice, this, false)

        addView(view)

        return ViewgroupGovernmentCampaignNoticeBinding.bind(view)
    }

    override fun bindViews(binding: ViewgroupGovernmentCampaignNoticeBinding) {
        viewNotice = binding.rootviewGovernmentCampaignNotice
        imgNoticeIcon = binding.imageviewGovernmentCampaignNotice
        tvNoticeTitle = binding.textviewGovernmentCampaignNoticeTitle
        tvNoticeDesc = binding.textviewGovernmentCampaignNoticeDesc
        tvNoticeAction = binding.textviewGovernmentCampaignNoticeAction
        btnNoticeRights = binding.viewGovernmentCampaignNoticeButton
        switchNoticeToggle = binding.switchGovernmentCampaignNoticeToggle
    }

    /**
     * Sets the switch directly, without a model, and leaves colours, texts and listeners as they
     * are.
     */
    fun setNoticeToggle(value: Boolean) {
        switchNoticeToggle.setToggleState(value)
    }

    override fun setUiStateNormal(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.isVisible = true
        viewNotice.setBackgroundColor(ContextCompat.getColor(context, R.color.lm_navy_100))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.lm_navy_400))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.lm_navy_400))
        Glide.with(imgNoticeIcon).load(uiModel.imageUrl).into(imgNoticeIcon)
        tvNoticeTitle.text = uiModel.title
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        // The switch stays hidden here. This is the only state in which setUiModel adds a click
        // listener, and that listener passes the model's deeplink on.
        switchNoticeToggle.isVisible = false
        btnNoticeRights.isVisible = true
    }

    override fun setUiStateOn(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.isVisible = true
        viewNotice.setBackgroundColor(ContextCompat.getColor(context, R.color.lm_navy_100))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.lm_navy_400))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.lm_navy_400))
        Glide.with(imgNoticeIcon).load(uiModel.imageUrl).into(imgNoticeIcon)
        tvNoticeTitle.text = uiModel.title
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        switchNoticeToggle.setToggleState(true)
        switchNoticeToggle.isVisible = true
        btnNoticeRights.isVisible = false
    }

    override fun setUiStateOff(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.isVisible = true
        viewNotice.setBackgroundColor(ContextCompat.getColor(context, R.color.lm_grey_100))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.lm_grey_700))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.lm_grey_700))
        Glide.with(imgNoticeIcon).load(uiModel.imageUrl).into(imgNoticeIcon)
        tvNoticeTitle.text = uiModel.title
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        switchNoticeToggle.setToggleState(false)
        switchNoticeToggle.isVisible = true
        btnNoticeRights.isVisible = false
        // setUiModel attaches the same forwarding listener again right after this handler returns,
        // so on that path this one is replaced.
        switchNoticeToggle.setOnToggleListener { buttonView, isChecked ->
            onGovernmentCampaignEventListener?.onActionToggleChanged(buttonView, isChecked)
        }
    }

    override fun setUiStateError(uiModel: GovernmentCampaignNoticeUiModel) {
        viewNotice.isVisible = true
        viewNotice.setBackgroundColor(ContextCompat.getColor(context, R.color.lm_grey_100))
        tvNoticeTitle.setTextColor(ContextCompat.getColor(context, R.color.lm_grey_700))
        tvNoticeDesc.setTextColor(ContextCompat.getColor(context, R.color.lm_grey_700))
        Glide.with(imgNoticeIcon).load(uiModel.imageUrl).into(imgNoticeIcon)
        tvNoticeTitle.text = uiModel.title
        tvNoticeDesc.text = uiModel.textDesc
        tvNoticeAction.text = uiModel.textAction
        // Both controls are hidden, and the base class also clears the click listener for this
        // state, so the card shows text and icon only.
        switchNoticeToggle.isVisible = false
        btnNoticeRights.isVisible = false
    }
}
