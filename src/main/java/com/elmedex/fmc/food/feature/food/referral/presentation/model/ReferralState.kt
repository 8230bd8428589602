/*
 * Holds the referral card as Gson reads it from JSON under its SerializedName keys. Any field may
 * be absent, so the accessors turn null texts into empty strings and null image or action into
 * default instances, and callers never see null.
 */
package com.elmedex.fmc.food.feature.food.referral.presentation.model

import com.elmedex.linemanshared.bff.uicomponent.data.model.UiAction
import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent

class ReferralState {
    /** The referral programme's card: its texts, image and the action a tap on it does. */
    class Card(
        @SerializedName("headline") private val headline: String? = null,
        @SerializedName("title") private val title: String? = null,
        @SerializedName("subtitle") private val subtitle: String? = null,
        @SerializedName("image") private val image: ImageComponent? = null,
        @SerializedName("action") private val action: UiAction? = null,
    ) {
        fun headline() = headline.orEmpty()
        fun title() = title.orEmpty()
        fun subtitle() = subtitle.orEmpty()
        fun image() = image ?: ImageComponent()
        /**
         * The tap action is exposed as background(). When the JSON has no action, a default
         * UiAction stands in.
         */
        fun background() = action ?: UiAction()
    }
}
