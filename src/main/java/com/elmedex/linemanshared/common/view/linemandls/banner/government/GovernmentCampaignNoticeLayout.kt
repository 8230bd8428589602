/*
 * Base card view for a government campaign notice. Construction inflates a binding chosen by the
 * subclass, and the subclass then copies its views into the shared lateinit fields. setUiModel
 * routes each model to one of five state handlers and wires click and toggle events to one
 * optional listener. Subclasses supply the inflation, the view lookup and four of the state
 * renderings, while the unknown state is handled here. bindViews must fill every lateinit field,
 * because setUiModel reads them.
 */
package com.elmedex.linemanshared.common.view.linemandls.banner.government

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.elmedex.linemanshared.common.view.linemandls.ElmedexSwitch
import com.elmedex.linemanshared.databinding.ViewgroupGovernmentCampaignNoticeBinding
import org.koin.core.component.KoinComponent

abstract class GovernmentCampaignNoticeLayout<T : ViewBinding>
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = DEFAULT_STYLE
    ) : MaterialCardView(context, attrs, defStyleAttr), KoinComponent {

        /**
         * Called from init, so it runs before the subclass's own property initializers and
         * constructor body; implementations must not depend on subclass state.
         */
        abstract fun inflateBinding(context: Context): T

        abstract fun bindViews(binding: T)

        lateinit var viewNotice: View
        lateinit var imgNoticeIcon: ImageView
        lateinit var tvNoticeTitle: TextView
        lateinit var tvNoticeDesc: TextView
        lateinit var tvNoticeAction: TextView
        lateinit var btnNoticeRights: View
        lateinit var switchNoticeToggle: ElmedexSwitch

        /**
         * A null value silences all click and toggle events; setOnEventListener and direct
         * assignment both replace it.
         */
        var onGovernmentCampaignEventListener: OnGovernmentCampaignEventListener? = null

        interface OnGovernmentCampaignEventListener {
            fun onActionClicked(action: String?)
            fun onActionToggleChanged(buttonView: Boolean, isChecked: Boolean)
        }

        init {
            bindViews(inflateBinding(context) as T)
        }

        fun setOnEventListener(listener: OnGovernmentCampaignEventListener?) {
            onGovernmentCampaignEventListener = listener
        }

        private fun setUiStateUnknown(uiModel: GovernmentCampaignNoticeUiModel) {
            // Hides the notice when the state is not recognised.
            viewNotice.isVisible = false
        }

        fun setUiModel(uiModel: GovernmentCampaignNoticeUiModel?) {
            // A null model leaves the current content, visibility and listeners untouched.
            if (uiModel == null) return
            when (uiModel.state) {
                GovernmentCampaignNoticeUiModel.State.NORMAL -> setUiStateNormal(uiModel)
                GovernmentCampaignNoticeUiModel.State.ON -> setUiStateOn(uiModel)
                GovernmentCampaignNoticeUiModel.State.OFF -> setUiStateOff(uiModel)
                GovernmentCampaignNoticeUiModel.State.ERROR -> setUiStateError(uiModel)
                GovernmentCampaignNoticeUiModel.State.UNKNOWN -> setUiStateUnknown(uiModel)
            }

            // Only NORMAL makes the notice clickable, and other states clear the listener so a
            // deeplink captured from an earlier NORMAL model cannot fire.
            if (uiModel.state == GovernmentCampaignNoticeUiModel.State.NORMAL) {
                viewNotice.setOnClickListener {
                    onGovernmentCampaignEventListener?.onActionClicked(uiModel.deeplink)
                }
            } else {
                viewNotice.setOnClickListener(null)
            }

            // This is attached again on every call, after the state handler, so it replaces any
            // toggle listener the handler set.
            switchNoticeToggle.setOnToggleListener { buttonView, isChecked ->
                onGovernmentCampaignEventListener?.onActionToggleChanged(buttonView, isChecked)
            }

            requestLayout()
        }

        abstract fun setUiStateError(uiModel: GovernmentCampaignNoticeUiModel)

        abstract fun setUiStateNormal(uiModel: GovernmentCampaignNoticeUiModel)

        abstract fun setUiStateOff(uiModel: GovernmentCampaignNoticeUiModel)

        abstract fun setUiStateOn(uiModel: GovernmentCampaignNoticeUiModel)

        companion object {
            const val DEFAULT_STYLE = 0
        }
    }
