/*
 * Each binder first sets visibility from whether there is text or a URL, then applies the content.
 * Text colour and weight change only when the component supplies them, and images load through
 * Glide. The bind overloads and the TextView and ImageView extensions all route to the two
 * bind...Component methods.
 */
package com.elmedex.linemanshared.bff.uicomponent.binder

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.elmedex.linemanshared.bff.uicomponent.data.model.UiAction
import com.bumptech.glide.Glide
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent

/** Puts server-driven components on views; a view whose component has nothing to show is hidden. */
object UiComponentBinder {

    fun bindTextComponent(textView: TextView, component: TextComponent?) {
        val text = component?.toCharSequence()
        // A null component gives null text, so the view is hidden and its text cleared. Empty text
        // hides the view just like no text.
        textView.isVisible = !text.isNullOrEmpty()
        textView.text = text
        // A colour string that Color.parseColor rejects, such as "nope", is dropped and the
        // current colour stays; "#FF0000" turns the text red.
        component?.color?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let { textView.setTextColor(it) }
        component?.fontWeight?.let {
            // Only REGULAR maps to NORMAL; every other weight gives BOLD. The style is applied on
            // the current typeface, so its family is kept.
            textView.typeface = Typeface.create(textView.typeface, if (it == TextComponent.FontWeight.REGULAR) Typeface.NORMAL else Typeface.BOLD)
        }
    }

    fun bindImageComponent(imageView: ImageView, component: ImageComponent?, placeholder: Drawable?) {
        val url = component?.url
        imageView.isVisible = !url.isNullOrEmpty()
        if (!url.isNullOrEmpty()) Glide.with(imageView).load(url).placeholder(placeholder).into(imageView)
    }

    fun bind(textView: TextView, component: TextComponent?) = bindTextComponent(textView, component)

    fun bind(imageView: ImageView, component: ImageComponent?) = bindImageComponent(imageView, component, null)

    /** A view with an action is tappable; one without is not. */
    fun bind(view: View, action: UiAction?) {
        // Only clickability changes here; no click listener is set. An empty value still counts as
        // an action.
        view.isClickable = action?.value != null
    }
}

fun TextView.setTextComponent(component: TextComponent?) = UiComponentBinder.bindTextComponent(this, component)

fun ImageView.setImage(component: ImageComponent?, placeholder: Drawable?) =
    UiComponentBinder.bindImageComponent(this, component, placeholder)
