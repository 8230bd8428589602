/*
 * A card view that inflates a layout holding a header label, title, content text and header image,
 * and keeps references to them. Each element has two setters: one takes a plain string or drawable
 * resource id and writes it directly, and one takes a component model and hands it to
 * UiComponentBinder.
 */
package com.elmedex.fmc.food.feature.food.referral.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elmedex.fmc.databinding.UserReferralCardBinding
import com.elmedex.linemanshared.bff.uicomponent.binder.UiComponentBinder
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent as ImageModel
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.bff.uicomponent.data.model.UiAction

class UserReferralCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * These fields are assigned in bindViews during init, so every setter can be called as soon as
     * the constructor returns.
     */
    private lateinit var tvHeader: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var imgHeader: ImageView

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // FrameLayout; the binding object is only read for view references and is not kept.
        with(UserReferralCardBinding.inflate(LayoutInflater.from(context), this, true)) {
            bindViews(this)
        }
    }

    private fun bindViews(binding: UserReferralCardBinding) {
        tvHeader = binding.tvUserReferralCardHeader
        tvTitle = binding.tvUserReferralCardTitle
        tvContent = binding.tvUserReferralCardContent
        imgHeader = binding.imgUserReferralCardHeader
    }

    fun setHeadlineText(text: String) {
        tvHeader.text = text
    }

    fun setHeadlineText(component: TextComponent) {
        UiComponentBinder.bind(tvHeader, component)
    }

    fun setTitleText(text: String) {
        tvTitle.text = text
    }

    fun setTitleText(component: TextComponent) {
        UiComponentBinder.bind(tvTitle, component)
    }

    /**
     * Both subtitle setters write to the content text view.
     */
    fun setSubtitleText(text: String) {
        tvContent.text = text
    }

    fun setSubtitleText(component: TextComponent) {
        UiComponentBinder.bind(tvContent, component)
    }

    fun setImage(resId: Int) {
        imgHeader.setImageResource(resId)
    }

    fun setImage(model: ImageModel) {
        UiComponentBinder.bind(imgHeader, model)
    }

    /**
     * The action is bound to the card itself rather than to any of its child views.
     */
    fun setBackground(action: UiAction) {
        UiComponentBinder.bind(this, action)
    }
}
