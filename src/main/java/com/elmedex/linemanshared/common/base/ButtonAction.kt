/*
 * Describes a button with an optional label, an optional action kind and an untyped payload, which
 * Gson fills from JSON keys "text", "action" and "payload" and which Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR must stay in step: the text, then an int
 * flag followed by the action name when present, then the payload. parsePayload turns the untyped
 * payload into a concrete class on demand.
 */
package com.elmedex.linemanshared.common.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonSyntaxException

class ButtonAction(@SerializedName("text") val text: String?,
                   @SerializedName("action") val action: Action?,
                   @SerializedName("payload") private val payload: Any? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The 1/0 flag tells createFromParcel whether an action name follows, because a null
        // action writes no name.
        if (action != null) {
            parcel.writeInt(1)
            parcel.writeString(action.name)
        } else {
            parcel.writeInt(0)
        }
        // Parcel.writeValue only accepts types it knows, such as strings, numbers, maps and lists,
        // so the payload must be one of them.
        parcel.writeValue(payload)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || ((other is ButtonAction)
                && (text == other.text
                && action == other.action
                && payload == other.payload))
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    /**
     * Converts the payload to JSON and parses it back as clazz, so a payload Gson loaded as a
     * generic map becomes a typed object; a null payload gives null, and a JsonSyntaxException is
     * printed and gives null.
     */
    fun <T> parsePayload(gson: Gson, clazz: Class<T>): T? = try {
        gson.fromJson(gson.toJson(payload), clazz)
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        null
    }

    override fun toString(): String {
        return "ButtonAction(text=$text, action=$action, payload=$payload)"
    }

    enum class Action : Parcelable {
        CLOSE,

        CLOSE_PAGE,

        OPEN_PAYMENT_SELECTION,

        OPEN_PAYMENT_SELECTION_ERROR_SELECTED_PAYMENT,

        OPEN_PAYMENT_SELECTION_ERROR_QUOTE_PAYMENT,

        REFRESH_QUOTE,

        CREATE_ORDER_WITHOUT_COUPON,

        CHAT_WITH_CS,

        CALL_WITH_CS,

        OPEN_FORM,

        COPY_TO_CLIPBOARD,

        DEEPLINK,

        CLEAR_PAOTANG_REF_ID,

        DEEPLINK_AND_CLEAR_PAOTANG_REF_ID,

        CLOSE_AND_REFRESH,

        CLEAR_PAOTANG_REF_ID_AND_REFRESH;

        /**
         * Writes only the name; CREATOR restores it with valueOf, which throws on a name not in
         * this enum.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action = valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonAction> = object : Parcelable.Creator<ButtonAction> {
            override fun createFromParcel(parcel: Parcel): ButtonAction {
                return ButtonAction(parcel.readString(),
                        if (parcel.readInt() != 0) Action.valueOf(parcel.readString()!!) else null,
                        parcel.readValue(Any::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ButtonAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
