/*
 * Parcelable data for one campaign notice: five optional texts plus a required State that picks
 * how the layout renders it. Writing and reading a parcel follow the same field order, and the
 * state is stored by enum name through its own creator. When Gson honours @Expose, only title and
 * state are written out, while all six fields can still be read in.
 */
package com.elmedex.linemanshared.common.view.linemandls.banner.government

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GovernmentCampaignNoticeUiModel(
    @JvmField @Expose(serialize = false) val imageUrl: String?,
    @Expose(serialize = true) @SerializedName("title") val title: String?,
    @JvmField @Expose(serialize = false) val textDesc: String?,
    @JvmField @Expose(serialize = false) val textAction: String?,
    @JvmField @Expose(serialize = false) val deeplink: String?,
    @Expose(serialize = true) @SerializedName("state") val state: State
) : Parcelable {
    enum class State(val value: String) : Parcelable {
        ON("on"),
        OFF("off"),
        NORMAL("normal"),
        ERROR("error"),
        UNKNOWN("");

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the constant's name rather than its value, so StateCreator can rebuild it
            // with valueOf.
            dest.writeString(name)
        }

        object StateLookup {
            /**
             * Matching is exact and case-sensitive: "on" gives ON, but "ON", any unlisted text and
             * null all give UNKNOWN.
             */
            fun fromValue(value: String?) = when(value) {
                null -> UNKNOWN
                NORMAL.value -> NORMAL
                ON.value -> ON
                OFF.value -> OFF
                ERROR.value -> ERROR
                else -> UNKNOWN
            }
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR = StateCreator()
        }

        class StateCreator : Parcelable.Creator<State> {
            /**
             * valueOf throws for a name that no constant has, and the !! throws if the parcel
             * holds a null string at this position.
             */
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<out State?> = arrayOfNulls(size)
        }
    }

    class UiModelCreator : Parcelable.Creator<GovernmentCampaignNoticeUiModel> {
        /**
         * Reads must follow writeToParcel's order: the five strings in constructor order, then the
         * state name.
         */
        override fun createFromParcel(parcel: Parcel) = GovernmentCampaignNoticeUiModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            State.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<out GovernmentCampaignNoticeUiModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GovernmentCampaignNoticeUiModel) return false

        if (this.imageUrl != other.imageUrl) return false
        if (this.title != other.title) return false
        if (this.textDesc != other.textDesc) return false
        if (this.textAction != other.textAction) return false
        if (this.deeplink != other.deeplink) return false
        if (this.state != other.state) return false

        return true
    }

    /**
     * Each null text adds 0, so with all five texts null the result is just state.hashCode(),
     * because 31 * 0 stays 0 at every step.
     */
    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (textDesc?.hashCode() ?: 0)
        result = 31 * result + (textAction?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()

        return result
    }

    override fun toString(): String {
        return "GovernmentCampaignNoticeUiModel(imageUrl=$imageUrl, textTitle=$title, textDesc=$textDesc, textAction=$textAction, deeplink=$deeplink, state=$state)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(textDesc)
        dest.writeString(textAction)
        dest.writeString(deeplink)
        state.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = UiModelCreator()
    }
}
