/*
 * Holds the display data and on/off/normal/error state of a government campaign banner, and
 * carries it through Gson and Android Parcels. The Parcel layout is five nullable strings followed
 * by the state's constant name. The read side must consume the fields in exactly the order
 * `writeToParcel` writes them. `withState` builds a new instance that differs only in its state,
 * and `StateLookup` turns a raw string into a `State`.
 */
package com.elmedex.android.functional.presentation.view.linemandls.banner.government

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * When Gson is built with excludeFieldsWithoutExposeAnnotation, only `textTitle` (as "title") and
 * `state` are written out; the other fields are still read, because `deserialize` defaults to
 * true.
 */
data class GovernmentCampaignNoticeUiModel(

    @Expose(serialize = false)
    val imageUrl: String?,

    @Expose(serialize = true)
    @SerializedName("title")
    val textTitle: String?,

    @Expose(serialize = false)
    val textDesc: String?,

    @Expose(serialize = false)
    val textAction: String?,

    @Expose(serialize = false)
    val deeplink: String?,

    @Expose(serialize = true)
    @SerializedName("state")
    val state: State
) : Parcelable {

    /**
     * Each constant carries a lowercase `value` separate from its `name`; `StateLookup` matches on
     * `value`, while the Parcel code uses `name`.
     */
    enum class State(val value: String) : Parcelable {
        ON("on"),
        OFF("off"),
        NORMAL("normal"),
        ERROR("error"),
        UNKNOWN("");

        object StateLookup {
            // Unmatched or null values map to UNKNOWN
            @JvmStatic
            fun fromValue(value: String?): State {
                // Matching is exact and case-sensitive: "on" gives ON, but "ON" or "On" fall to
                // UNKNOWN.
                return when (value) {
                    ON.value -> ON
                    OFF.value -> OFF
                    NORMAL.value -> NORMAL
                    ERROR.value -> ERROR
                    else -> UNKNOWN
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the constant name, e.g. "NORMAL" rather than "normal", which is why the
            // reader uses `valueOf`.
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            /**
             * Throws if the stored string is null or is not a constant name.
             */
            override fun createFromParcel(parcel: Parcel) = State.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Field order here must match the read order in `CREATOR.createFromParcel`.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(textTitle)
        parcel.writeString(textDesc)
        parcel.writeString(textAction)
        parcel.writeString(deeplink)
        // The state is written inline with no class header, so it must be read back through
        // `State.CREATOR` directly.
        state.writeToParcel(parcel, flags)
    }

    companion object {

        /**
         * Copies every field of `current` except `state`; `current` itself is left unchanged.
         */
        @JvmStatic
        fun withState(current: GovernmentCampaignNoticeUiModel, state: State): GovernmentCampaignNoticeUiModel =
            GovernmentCampaignNoticeUiModel(
                current.imageUrl,
                current.textTitle,
                current.textDesc,
                current.textAction,
                current.deeplink,
                state
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<GovernmentCampaignNoticeUiModel> {
            override fun createFromParcel(parcel: Parcel) =
                GovernmentCampaignNoticeUiModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    State.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<GovernmentCampaignNoticeUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
