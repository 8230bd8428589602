/*
 * Extension helpers share the name bindComponent. The image helper shows a resource placeholder
 * instead of hiding the view.
 */
package com.elmedex.linemanshared.bff.uicomponent.extensions

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.elmedex.linemanshared.bff.uicomponent.binder.setTextComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent

/**
 * Follows UiComponentBinder's text rules, so empty or missing text hides the view.
 */
fun TextView.bindComponent(component: TextComponent?) = setTextComponent(component)

/** Loads the component's image; [placeholder] shows while it loads and when there is none. */
fun ImageView.bindComponent(component: ImageComponent?, @DrawableRes placeholder: Int) {
    val url = component?.url
    // Unlike UiComponentBinder's image binding, this never changes the view's visibility.
    if (url.isNullOrEmpty()) setImageResource(placeholder) else Glide.with(this).load(url).placeholder(placeholder).into(this)
}
