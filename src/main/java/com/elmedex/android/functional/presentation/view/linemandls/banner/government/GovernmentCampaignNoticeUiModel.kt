package com.elmedex.android.functional.presentation.view.linemandls.banner.government

import android.os.Parcel
import android.os.Parcelable
import serialization.ExposeAnnotation
import serialization.SerializedNameAnnotation

/**
 * Only textTitle and state are marked for serialization; the other fields still go into the parcel
 * but stay out of serialized output.
 */
data class GovernmentCampaignNoticeUiModel(

    @ExposeAnnotation(serialize = false)
    val imageUrl: String?,

    @ExposeAnnotation(serialize = true)
    @SerializedNameAnnotation("title")
    val textTitle: String?,

    @ExposeAnnotation(serialize = false)
    val textDesc: String?,

    @ExposeAnnotation(serialize = false)
    val textAction: String?,

    @ExposeAnnotation(serialize = false)
    val deeplink: String?,

    @ExposeAnnotation(serialize = true)
    @SerializedNameAnnotation("state")
    val state: State
) : Parcelable {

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
            // Writes the constant name rather than value; CREATOR reads it back with valueOf, so a
            // name matching no constant throws on read.
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel) = State.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order must match the read order in CREATOR.createFromParcel; state goes last,
     * written inline with no null marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(textTitle)
        parcel.writeString(textDesc)
        parcel.writeString(textAction)
        parcel.writeString(deeplink)
        state.writeToParcel(parcel, flags)
    }

    companion object {

        /**
         * Copies every field and replaces only state, the same result as copy(state = state).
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
