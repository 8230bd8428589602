package com.linecorp.linemanth.android.base.data.model.bff.component

import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.google.gson.annotations.SerializedName

/** A tappable area of an image map; its bounds are fractions (0..1) of the image's width and height. */
class RectComponent(@SerializedName("data") val data: Data? = null) : BaseUiComponent() {

    class Data(@SerializedName("bounds") val bounds: Bounds? = null)

    class Bounds(
        @SerializedName("x") val x: Float? = null,
        @SerializedName("y") val y: Float? = null,
        @SerializedName("width") val width: Float? = null,
        @SerializedName("height") val height: Float? = null,
    )
}
