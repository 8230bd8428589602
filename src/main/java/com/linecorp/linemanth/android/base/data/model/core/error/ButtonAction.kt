/*
 * ButtonAction describes a button that comes from JSON through Gson, with its text, an Action to
 * run, an icon URL, an untyped payload, a style, a size and tracking info. It can also be passed
 * through an Android Parcel. writeToParcel puts each nullable object field behind an int flag (0
 * for absent, 1 for present), and ButtonActionCreator reads the fields back in exactly that order,
 * so the two must change together. Each nested enum parcels itself as its constant name and is
 * rebuilt with valueOf. getPayload turns the untyped payload into a typed object on demand.
 */
package com.linecorp.linemanth.android.base.data.model.core.error

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import io.realm.internal.Keep
import com.google.gson.annotations.SerializedName
/**
 * Only action has no default value, so every Kotlin caller must pass it, even as null. All other
 * fields default to null.
 */
@Keep
data class ButtonAction(
    @field:SerializedName("text") val text: String? = null,
    @field:SerializedName("action") val action: Action?,
    @field:SerializedName("iconUrl") val iconUrl: String? = null,
    @field:SerializedName("payload") val payload: Any? = null,
    @field:SerializedName("buttonStyle") val buttonStyle: ButtonStyle? = null,
    @field:SerializedName("buttonSize") val buttonSize: ButtonSize? = null,
    @field:SerializedName("trackingInfo") val trackingInfo: TrackingInfo? = null
) : Parcelable {

    // Converts the untyped payload to the given type through a JSON round trip
    fun <T> getPayload(gson: Gson, clazz: Class<T>): T? = try {
        // A payload read by Gson as Any holds maps, lists, strings or numbers. Writing it back to
        // JSON and parsing that as clazz rebuilds a typed object. A null payload becomes the JSON
        // text null, so the result is null.
        gson.fromJson(gson.toJson(payload), clazz)
    } catch (e: JsonSyntaxException) {
        // Only JsonSyntaxException is caught, and the result is then null. Other exceptions reach the caller.
        e.printStackTrace()
        null
    }

    /**
     * Each serialized name maps to a ElmeDexButton size, so the UI can use elmeDexSize directly
     * without its own mapping.
     */
    enum class ButtonSize(@JvmField val elmeDexSize: ElmeDexButton.ButtonSize) : Parcelable {
        /**
         * Gson maps the JSON string "large" to LARGE. The UI then reads elmeDexSize, which is
         * ElmeDexButton.ButtonSize.Large.
         */
        @SerializedName("large") LARGE(ElmeDexButton.ButtonSize.Large),
        @SerializedName("medium") MEDIUM(ElmeDexButton.ButtonSize.Medium),
        @SerializedName("small") SMALL(ElmeDexButton.ButtonSize.Small);

        override fun describeContents(): Int = 0
        /**
         * This writes the Kotlin constant name, such as "LARGE", not the JSON name "large",
         * because createFromParcel rebuilds the value with valueOf.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        class ButtonSizeCreator : Parcelable.Creator<ButtonSize> {
            // valueOf throws IllegalArgumentException for a name that is not a constant, and !!
            // throws on a null string. ButtonAction writes a presence flag and skips null enums,
            // so it never writes a null name here.
            override fun createFromParcel(source: Parcel): ButtonSize =
                ButtonSize.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<ButtonSize?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<ButtonSize> = ButtonSizeCreator()
        }
    }

    /**
     * Uses the same pattern as ButtonSize. For example, JSON "textGreen" becomes TEXT_GREEN, whose
     * elmeDexStyle is ElmeDexButton.ButtonStyle.TextGreen.
     */
    enum class ButtonStyle(@JvmField val elmeDexStyle: ElmeDexButton.ButtonStyle) : Parcelable {
        @SerializedName("primary") PRIMARY(ElmeDexButton.ButtonStyle.Primary),
        @SerializedName("secondary") SECONDARY(ElmeDexButton.ButtonStyle.Secondary),
        @SerializedName("flat") FLAT(ElmeDexButton.ButtonStyle.Flat),
        @SerializedName("negative") NEGATIVE(ElmeDexButton.ButtonStyle.Negative),
        @SerializedName("textGreen") TEXT_GREEN(ElmeDexButton.ButtonStyle.TextGreen),
        @SerializedName("textBlack") TEXT_BLACK(ElmeDexButton.ButtonStyle.TextBlack),
        @SerializedName("textWhite") TEXT_WHITE(ElmeDexButton.ButtonStyle.TextWhite),
        @SerializedName("white") WHITE(ElmeDexButton.ButtonStyle.White);

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        class ButtonStyleCreator : Parcelable.Creator<ButtonStyle> {
            override fun createFromParcel(source: Parcel): ButtonStyle =
                ButtonStyle.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<ButtonStyle?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<ButtonStyle> = ButtonStyleCreator()
        }
    }

    @Keep
    enum class Action : Parcelable {
        CLOSE,
        DISMISS,
        CLOSE_PAGE,
        OPEN_PAYMENT_SELECTION,
        OPEN_PAYMENT_SELECTION_ERROR_QUOTE_PAYMENT,
        CREATE_ORDER_WITHOUT_COUPON,

        // MARK: cs
        CHAT_WITH_CS,
        CALL_WITH_CS,

        // MARK: form
        OPEN_FORM,
        COPY_TO_CLIPBOARD,

        DEEPLINK,
        CLEAR_PAOTANG_REF_ID,
        DEEPLINK_AND_CLEAR_PAOTANG_REF_ID,
        CLOSE_AND_REFRESH,
        CLEAR_PAOTANG_REF_ID_AND_REFRESH,

        UPDATE_LINE_POINT_AMOUNT,

        CLOSE_PAGE_AND_OPEN_FOOD_HOME,
        CLOSE_PAGE_AND_OPEN_FOOD_DETAIL,
        CLOSE_AND_CHANGE_PAYMENT_METHOD,

        VALIDATE_QUOTE,
        VALIDATE_QUOTE_INVALID_COUPON,
        VALIDATE_QUOTE_REMOVE_COUPON_AND_CREATE_ORDER,
        CLEAR_GOVERNMENT_CAMPAIGN_AND_UPDATE_QUOTE,
        CLEAR_GOVERNMENT_CAMPAIGN_AND_OPEN_DEEP_LINK,
        CLEAR_CART_AND_OPEN_ONGOING_ORDER,
        REFRESH_QUOTE,
        CREATE_QUOTE_AGAIN,
        OPEN_PAYMENT_SELECTION_ERROR_SELECTED_PAYMENT,
        OPEN_ADDRESS_SELECTION,
        OPEN_PAYMENT_SELECTION_ERROR_PAYMENT_DISABLED,
        OPEN_EDIT_DELIVERY_INFO,
        REFRESH_RESTAURANT_MENU,

        // MARK: Group ordering
        CONFIRM,
        GO_TO_SUMMARY,
        FORCE_CONFIRM_PARTICIPANTS,
        NOTIFY_UNCONFIRMED_PARTICIPANTS,
        EDIT_GROUP_BASKET,
        DISABLE_GROUP_ORDERING,
        COMPLETE_GROUP_ORDERING_EDITING,
        CLOSE_AND_GO_TO_GROUP_SUMMARY,

        CHANGE_PAYMENT_TO_CASH,
        CHECK_PAYMENT_STATUS,
        CHANGE_PAYMENT_TO_QR_PROMPTPAY,

        SHARE_INTENT_IMAGE,
        OPEN_PACKAGE_NAME,
        CLOSE_AND_GO_TO_SUMMARY,
        CLOSE_AND_GO_TO_MAIN,
        REFRESH_ORDER_STATUS,
        REBOOK,
        CLOSE_AND_TOPUP_RLP_WALLET,
        CLOSE_AND_CONNECT_LP,
        CONNECT_TO_TRUE_MONEY,
        CLOSE_AND_TOPUP_TRUE_MONEY,

        RETRY_CONFIRM_PAYMENT,

        GO_BACK,

        INSTANT_PACKAGE_USE_CONFIRM,
        INSTANT_PACKAGE_SWITCH_PAYMENT,
        CLOSE_AND_HIDE_INSTANT_PACKAGE_OFFER_BANNER,

        // MARK: open restaurant
        GO_TO_RESTAURANT,

        OPEN_SETTING,

        OPEN_UNLINK_MEMBERSHIP_DIALOG,
        UNLINK_PARTNER_MEMBERSHIP,
        CREATE_ORDER_WITHOUT_PARTNER_MEMBERSHIP,
        LINK_MEMBERSHIP,

        // MARK: Coupon
        SWITCH_COUPON,
        REMOVE_COUPON,
        ;

        override fun describeContents(): Int = 0
        /**
         * Parceling goes by name, not by ordinal, so the order of the constants above does not
         * change what is written or read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        class ActionCreator : Parcelable.Creator<Action> {
            override fun createFromParcel(source: Parcel): Action =
                Action.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<Action> = ActionCreator()
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each field is written in constructor order. For example, text "OK", action CLOSE and every
     * other field null writes "OK", 1, "CLOSE", null, null, 0, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(if (action == null) 0 else 1)
        action?.writeToParcel(dest, flags)
        dest.writeString(iconUrl)
        // payload has no flag because writeValue records its own type tag, null included. It
        // throws a RuntimeException for a type that Parcel cannot write.
        dest.writeValue(payload)
        dest.writeInt(if (buttonStyle == null) 0 else 1)
        buttonStyle?.writeToParcel(dest, flags)
        dest.writeInt(if (buttonSize == null) 0 else 1)
        buttonSize?.writeToParcel(dest, flags)
        // TrackingInfo writes its own fields after this flag. ButtonActionCreator calls
        // TrackingInfo.CREATOR only when it reads a non-zero flag.
        dest.writeInt(if (trackingInfo == null) 0 else 1)
        trackingInfo?.writeToParcel(dest, flags)
    }

    class ButtonActionCreator : Parcelable.Creator<ButtonAction> {
        /**
         * The arguments are read in the order writeToParcel wrote them and passed by position.
         * Moving one read or write shifts every later field. The last condition checks the flag
         * for non-zero rather than zero, which gives the same result as the other checks.
         */
        override fun createFromParcel(parcel: Parcel) = ButtonAction(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readValue(ButtonAction::class.java.classLoader),
            if (parcel.readInt() == 0) null else ButtonStyle.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ButtonSize.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) TrackingInfo.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<ButtonAction?>(size)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<ButtonAction> = ButtonActionCreator()
    }
}
