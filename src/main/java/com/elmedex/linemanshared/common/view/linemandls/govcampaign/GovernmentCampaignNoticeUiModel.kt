/*
 * Holds what a government campaign notice shows: five optional strings (image URL, title,
 * description, action text, deeplink) and a display State. writeModel and readModel must handle
 * the fields in the same order. The five strings are written as nullable strings. The state goes
 * last and is written by its enum constant name. State.fromValue turns a raw lowercase string into
 * a State. Any value it does not recognise becomes UNKNOWN.
 */
package com.elmedex.linemanshared.common.view.linemandls.govcampaign

import android.os.Parcel
import android.os.Parcelable

data class GovernmentCampaignNoticeUiModel(
    val imageUrl: String?,
    val textTitle: String?,
    val textDesc: String?,
    val textAction: String?,
    val deeplink: String?,
    val state: State
) : Parcelable {

    enum class State : Parcelable {
        ON,
        OFF,
        NORMAL,
        ERROR,
        UNKNOWN;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = StateCreator()
            /**
             * The match is exact and case-sensitive. For example, "off" gives OFF, but "OFF",
             * "On", an empty string or null all give UNKNOWN.
             */
            fun fromValue(value: String?): State {
                return when(value) {
                    "on" -> ON
                    "off" -> OFF
                    "normal" -> NORMAL
                    "error" -> ERROR
                    else -> UNKNOWN
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Only the constant name is written. readState turns it back with valueOf, so renaming a
         * constant breaks reading parcels written under the old name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        class StateCreator : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State = source.readState()
            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            // readString()!! throws if the parcel holds null. valueOf throws
            // IllegalArgumentException for a name that matches no constant.
            private fun Parcel.readState(): State = State.valueOf(readString()!!)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GovernmentCampaignNoticeUiModel> = UiModelCreator()
    }

    class UiModelCreator : Parcelable.Creator<GovernmentCampaignNoticeUiModel> {
        override fun createFromParcel(source: Parcel): GovernmentCampaignNoticeUiModel = source.readModel()
        override fun newArray(size: Int): Array<GovernmentCampaignNoticeUiModel?> = newModelArray(size)

        /**
         * Reads in exactly the order writeModel writes: imageUrl, textTitle, textDesc, textAction,
         * deeplink, then the state name. Changing the order on only one side shifts every field.
         */
        private fun Parcel.readModel(): GovernmentCampaignNoticeUiModel {
            return GovernmentCampaignNoticeUiModel(
                imageUrl = readString(),
                textTitle = readString(),
                textDesc = readString(),
                textAction = readString(),
                deeplink = readString(),
                state = State.valueOf(readString()!!),
            )
        }

        private fun newModelArray(size: Int): Array<GovernmentCampaignNoticeUiModel?> = arrayOfNulls<GovernmentCampaignNoticeUiModel?>(size)
    }

    /**
     * The state name is written last and never null, because state is non-null. This is what lets
     * readModel apply !! to the final read.
     */
    private fun Parcel.writeModel() {
        writeString(imageUrl)
        writeString(textTitle)
        writeString(textDesc)
        writeString(textAction)
        writeString(deeplink)
        writeString(state.name)
    }

}
