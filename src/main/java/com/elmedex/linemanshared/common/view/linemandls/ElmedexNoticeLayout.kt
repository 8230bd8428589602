/*
 * A notice banner whose child views are looked up once in the constructor and then filled through
 * setters. The setters take either plain strings and URLs or TextComponent and ImageComponent
 * models. setUiModel fills the image, title, description and action image in one call, then
 * applies the active or inactive color set. Colors from the single color setters last only until
 * the next applyActiveColors, applyInactiveColors or setUiModel call, which put in the default
 * color for each null argument. The action slot shows either an image or a text. Each action
 * setter, except one given a null TextComponent, hides the other view.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.bumptech.glide.Glide
import com.elmedex.linemanshared.R.styleable

import com.elmedex.base.presentation.extension.setTextOrHide
import com.elmedex.linemanshared.bff.uicomponent.binder.setImage
import com.elmedex.linemanshared.bff.uicomponent.binder.setTextComponent
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class ElmedexNoticeLayout: LinearLayout, KoinComponent {

    lateinit var rootView: ConstraintLayout
    lateinit var imgNotice: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvDesc: TextView
    lateinit var tvTermsAndCon: TextView
    lateinit var imgNoticeAction: ImageView
    /**
     * Unlike the other views this one is nullable, and every use goes through ?., so a null text
     * action view is skipped rather than failing.
     */
    var tvNoticeAction: TextView? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.viewgroup_elmedex_notice, this)
        rootView = findViewById(R.id.rootview_elmedex_notice)
        imgNotice = findViewById(R.id.imageview_elmedex_notice)
        tvTitle = findViewById(R.id.textview_elmedex_notice_title)
        tvDesc = findViewById(R.id.textview_elmedex_notice_desc)
        tvTermsAndCon = findViewById(R.id.textview_elmedex_notice_terms_and_con)
        imgNoticeAction = findViewById(R.id.imageview_elmedex_notice_action)
        tvNoticeAction = findViewById(R.id.textview_elmedex_notice_action)

        this.context.obtainStyledAttributes(attrs, styleable.ElmedexNoticeLayout, 0, 0).apply {
            recycle()
        }
    }

    /**
     * A null model leaves every view unchanged. Only isActive exactly true gets the active set;
     * false and null both get the inactive set, always with default colors.
     */
    fun setUiModel(uiModel: ElmedexNoticeUiModel?) {
        uiModel?.also {
            setImageNotice(it.imageNoticeUrl)
            setTitle(it.textTitle)
            setDesc(it.textDesc)
            setImageNoticeAction(it.imageNoticeActionUrl)

            if (it.isActive == true) {
                applyActiveColors(null, null, null)
            } else {
                applyInactiveColors(null, null, null)
            }

            requestLayout()
        }
    }

    fun setImageNotice(imageUrl: String?) {
        imageUrl?.also {
            Glide.with(imgNotice.context).load(it).into(imgNotice)
            imgNotice.isVisible = true
        } ?: kotlin.run {
            imgNotice.isVisible = false
        }
    }

    /**
     * A URL is loaded through Glide and the image is shown, and null hides the image. In both
     * cases the text action is hidden.
     */
    private fun setImageNoticeAction(imageUrl: String?) {
        imageUrl?.also {
            Glide.with(imgNoticeAction.context).load(it).into(imgNoticeAction)
            imgNoticeAction.isVisible = true
            tvNoticeAction?.let { view -> view.isVisible = false }
        } ?: kotlin.run {
            imgNoticeAction.isVisible = false
            tvNoticeAction?.let { view -> view.isVisible = false }
        }
    }

    /**
     * Null arguments fall back to the cony palette colors. The theme's selectableItemBackground
     * becomes the root's foreground to give touch feedback, and applyInactiveColors takes it away
     * again by clearing foreground.
     */
    fun applyActiveColors(
        @ColorInt bgColor: Int?,
        @ColorInt titleColor: Int?,
        @ColorInt descColor: Int?
    ) {
        rootView.apply {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            foreground = ContextCompat.getDrawable(context, outValue.resourceId)
            setBackgroundColor(bgColor ?: ContextCompat.getColor(context, R.color.lm_cony_100))
        }
        tvTitle.setTextColor(titleColor ?: ContextCompat.getColor(context, R.color.lm_cony_400))
        tvDesc.setTextColor(descColor ?: ContextCompat.getColor(context, R.color.lm_cony_400))
    }

    /**
     * Null arguments fall back to the grey palette colors, and the root gets no foreground.
     */
    fun applyInactiveColors(
        @ColorInt bgColor: Int?,
        @ColorInt titleColor: Int?,
        @ColorInt descColor: Int?
    ) {
        rootView.apply {
            foreground = null
            setBackgroundColor(bgColor ?: ContextCompat.getColor(context, R.color.lm_grey_100))
        }
        tvTitle.setTextColor(titleColor ?: ContextCompat.getColor(context, R.color.lm_grey_700))
        tvDesc.setTextColor(descColor ?: ContextCompat.getColor(context, R.color.lm_grey_700))
    }

    fun setTitle(title: String?) {
        tvTitle.setTextOrHide(title)
        requestLayout()
    }

    fun setDesc(desc: String?) {
        tvDesc.setTextOrHide(desc)
        requestLayout()
    }

    fun setTermsAndConText(
        data: TextComponent?,
        action: (() -> Unit)?
    ) {
        tvTermsAndCon.setTextComponent(data)
        // A null action leaves in place any click listener set by an earlier call.
        action?.also { onClick -> tvTermsAndCon.setOnClickListener { onClick() } }
        requestLayout()
    }

    /**
     * The image action is hidden even when the text is null.
     */
    fun setTextViewNoticeAction(text: String?) {
        imgNoticeAction.isVisible = false
        tvNoticeAction?.setTextOrHide(text)
        requestLayout()
    }

    /**
     * Unlike the String overload, a null component changes nothing, so a visible image action
     * stays visible.
     */
    fun setTextViewNoticeAction(component: TextComponent?) {
        component?.also {
            imgNoticeAction.isVisible = false
            tvNoticeAction?.setTextComponent(component)
            requestLayout()
        }
    }

    fun setDescColor(@ColorInt color: Int) {
        tvDesc.setTextColor(color)
        requestLayout()
    }

    fun setTitleColor(@ColorInt color: Int) {
        tvTitle.setTextColor(color)
        requestLayout()
    }

    fun setBadgeBackgroundColor(@ColorInt color: Int) {
        rootView.setBackgroundColor(color)
        requestLayout()
    }

    /**
     * Unlike the URL overload, this sets no visibility itself and requests no layout; it hands the
     * component to setImage.
     */
    fun setImageNotice(component: ImageComponent?) {
        imgNotice.setImage(component, null)
    }

    fun setImageNoticeAction(component: ImageComponent?) {
        imgNoticeAction.setImage(component, null)
        tvNoticeAction?.let { view -> view.isVisible = false }
    }

    fun setTitle(title: TextComponent?) {
        tvTitle.setTextComponent(title)
        requestLayout()
    }

    fun setDesc(desc: TextComponent?) {
        tvDesc.setTextComponent(desc)
        requestLayout()
    }

    /**
     * Dependencies are resolved from the process-wide Koin instance held by GlobalContext.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    companion object {
        const val DEFAULT_NOTICE_FLAG = 0
    }
}
