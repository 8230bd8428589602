/*
 * Models the parcel init reply as a tree of Parcelable data classes rooted at PsInit, with Gson
 * @SerializedName keys for the JSON fields, and loads that reply through PsInitFetcher. Each class
 * writes its fields to a Parcel by hand, and its CREATOR reads them back in exactly the same
 * order, so the writer and the reader must always change together. A nullable value is preceded by
 * an int marker, 1 when present and 0 when absent. A list is written as that marker, then its
 * size, then its elements; an enum is written as its constant name and a boolean as 0 or 1. A
 * nested object writes straight into its parent's parcel, so one parcel holds the whole tree in
 * sequence. PsInitFetcher calls ParcelApi, keeps the reply body, and reports loading, success or
 * error through BaseModel.
 */
package com.elmedex.parcel.features.neworder.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.common.utils.model.BaseModel
import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.features.common.data.CodOption
import com.elmedex.parcel.features.common.data.CourierType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Root of the reply. PsInitFetcher checks responseCode to decide success. Every nested object and
 * flag may be null. hasBankAccount is the only var here and defaults to false when the constructor
 * is called without it.
 */
data class PsInit(
        @SerializedName("response_code") val responseCode: Int? = null,
        @SerializedName("ref_id") val refId: String? = null,
        @SerializedName("config") val config: Config? = null,
        @SerializedName("notification") val notification: EventPopup? = null,
        @SerializedName("show_promotion") val isShowPromotion: Boolean? = null,
        @SerializedName("preset") val preset: Preset? = null,
        @SerializedName("stat") val status: Status? = null,
        @SerializedName("has_bank_account") var hasBankAccount: Boolean? = false
        ) : Parcelable {

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and each nullable one gets its own marker first.
     * Example: responseCode 200, refId null and config null give ints 1 and 200, then a null
     * string, then a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        responseCode?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(refId)
        // The nested object writes its fields right after the marker, into this same parcel. Flags
        // are passed on as 0.
        config?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        notification?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        // A nullable Boolean takes up to two ints: null gives [0], false gives [1,0] and true
        // gives [1,1].
        isShowPromotion?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        preset?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        status?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        hasBankAccount?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsInit> = object : Parcelable.Creator<PsInit> {
            // Kotlin evaluates named arguments in the order they are written, so the order of this
            // argument list is the read order. Moving one argument would still compile, but it
            // would read the wrong bytes, so keep it aligned with writeToParcel.
            override fun createFromParcel(source: Parcel): PsInit = PsInit(
                    responseCode = if (source.readInt() != 0) source.readInt() else null,
                    refId = source.readString(),
                    config = if (source.readInt() != 0) Config.CREATOR.createFromParcel(source) else null,
                    notification = if (source.readInt() != 0) EventPopup.CREATOR.createFromParcel(source) else null,
                    isShowPromotion = if (source.readInt() != 0) source.readInt() != 0 else null,
                    preset = if (source.readInt() != 0) Preset.CREATOR.createFromParcel(source) else null,
                    status = if (source.readInt() != 0) Status.CREATOR.createFromParcel(source) else null,
                    hasBankAccount = if (source.readInt() != 0) source.readInt() != 0 else null
                    )

            override fun newArray(size: Int): Array<PsInit?> = arrayOfNulls(size)
        }
    }

    /**
     * Groups the courier options, the home menu, the service region text and the package picker
     * values. Both lists default to empty in the constructor but may still be null.
     */
    data class Config(
            @SerializedName("courier_option_list") val couriers: ArrayList<Courier>? = arrayListOf(),
            @SerializedName("home") val home: Home? = null,
            @SerializedName("service_region") val serviceRegion: ServiceRegion? = null,
            @SerializedName("package_picker_list") val pickers: ArrayList<PickerValue>? = arrayListOf()
                     ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Each list is written as marker, size, then every element's fields back to back with no
         * separator. A reader must therefore consume each element completely before the next one
         * starts.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            couriers?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { courier -> courier.writeToParcel(this, 0) }
            } ?: writeInt(0)
            home?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            serviceRegion?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            pickers?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { value -> value.writeToParcel(this, 0) }
            } ?: writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
                override fun createFromParcel(source: Parcel): Config = Config(
                        couriers = if (source.readInt() != 0) {
                            // MutableList(n) runs its initializer for indexes 0 to n-1 in order,
                            // so the couriers come back in the order they were written. A size of
                            // 0 gives an empty list, which stays distinct from a null list (marker
                            // 0).
                            ArrayList(MutableList(source.readInt()) { Courier.CREATOR.createFromParcel(source) })
                        } else null,
                        home = if (source.readInt() != 0) Home.CREATOR.createFromParcel(source) else null,
                        serviceRegion = if (source.readInt() != 0) ServiceRegion.CREATOR.createFromParcel(source) else null,
                        pickers = if (source.readInt() != 0) {
                            ArrayList(MutableList(source.readInt()) { PickerValue.CREATOR.createFromParcel(source) })
                        } else null
                                               )

                override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
            }
        }
    }

    data class Courier(
            @SerializedName("area_id") var areaId: String? = null,
            @SerializedName("area_label") var areaLabel: String? = null,
            @SerializedName("courier_id") var courierId: String? = null,
            @SerializedName("courier_label") var courierLabel: String? = null,
            @SerializedName("handle_id") var handleId: String? = null,
            @SerializedName("handle_label") var handleLabel: String? = null,
            @SerializedName("picker_label") var pickerLabel: String? = null,
            @SerializedName("pickup_fee") var pickupFee: Long = 0,
            @SerializedName("info_text") var infoText: String? = null,
            @SerializedName("delivery_fee_text") var deliveryFeeText: String? = null,
            @SerializedName("confirm_etc1") var confirmEtc1: String? = null,
            @SerializedName("confirm_etc2") var confirmEtc2: String? = null,
            @SerializedName("confirm_etc3") var confirmEtc3: String? = null,
            @SerializedName("cod_options") var cod_options: ArrayList<CodOption>? = null,
            @SerializedName("accept_coupon") var acceptCoupon: Boolean = true,
            var isValid: Boolean = false,
            var isSelected: Boolean = false,
            var courierType: CourierType = CourierType.OTHER
                      ) : Parcelable {

        /**
         * Compares the enum constant names exactly, so case matters; an unknown name such as "xyz"
         * gives OTHER. The method reads and changes nothing on this courier.
         */
        fun findCourierTypeByName(courier: String) = CourierType.values().firstOrNull { it.name == courier }
                ?: CourierType.OTHER

        /**
         * Returns false when codOption is null or cod_options is null; otherwise it checks
         * membership in the list.
         */
        fun hasCodOption(codOption: CodOption?) = codOption != null && cod_options?.contains(codOption) ?: false

        override fun describeContents() = 0

        /**
         * Nullable strings are written without a marker, because writeString and readString carry
         * null themselves. Non-null booleans take a single 0/1 int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(areaId)
            writeString(areaLabel)
            writeString(courierId)
            writeString(courierLabel)
            writeString(handleId)
            writeString(handleLabel)
            writeString(pickerLabel)
            writeLong(pickupFee)
            writeString(infoText)
            writeString(deliveryFeeText)
            writeString(confirmEtc1)
            writeString(confirmEtc2)
            writeString(confirmEtc3)
            cod_options?.let {
                writeInt(1)
                writeInt(it.size)
                // Options are stored by enum name. The reader rebuilds them with
                // CodOption.valueOf, which throws for any name that is not a constant of that
                // enum.
                it.forEach { option -> writeString(option.name) }
            } ?: writeInt(0)
            writeInt(if (acceptCoupon) 1 else 0)
            writeInt(if (isValid) 1 else 0)
            writeInt(if (isSelected) 1 else 0)
            // courierType is never null, so it is written as a bare name with no marker.
            writeString(courierType.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Courier> = object : Parcelable.Creator<Courier> {
                override fun createFromParcel(source: Parcel): Courier = Courier(
                        areaId = source.readString(),
                        areaLabel = source.readString(),
                        courierId = source.readString(),
                        courierLabel = source.readString(),
                        handleId = source.readString(),
                        handleLabel = source.readString(),
                        pickerLabel = source.readString(),
                        pickupFee = source.readLong(),
                        infoText = source.readString(),
                        deliveryFeeText = source.readString(),
                        confirmEtc1 = source.readString(),
                        confirmEtc2 = source.readString(),
                        confirmEtc3 = source.readString(),
                        cod_options = if (source.readInt() != 0) {
                            ArrayList(MutableList(source.readInt()) { source.readString().let { lcl -> CodOption.valueOf(lcl) } })
                        } else null,
                        acceptCoupon = source.readInt() != 0,
                        isValid = source.readInt() != 0,
                        isSelected = source.readInt() != 0,
                        courierType = source.readString().let { CourierType.valueOf(it) }
                                                                    )

                override fun newArray(size: Int): Array<Courier?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Screen title plus an optional list of menu entries.
     */
    data class Home(
            @SerializedName("screen_title") val screenTitle: String? = null,
            @SerializedName("menu_list") val homeMenuContent: ArrayList<HomeMenuContent>? = null
                   ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Order is the title string, then the list as marker, size and elements.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(screenTitle)
            homeMenuContent?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { contents -> contents.writeToParcel(this, 0) }
            } ?: writeInt(0)
        }

        /**
         * Returns the linkUrl of the first entry whose isBankAccount() is true. It returns null
         * when the list is null, when no entry matches, or when the matching entry has no linkUrl.
         */
        fun findBankAccountLinkUrl(): String? = homeMenuContent?.find { it.isBankAccount() }?.linkUrl

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Home> = object : Parcelable.Creator<Home> {
                override fun createFromParcel(source: Parcel): Home = Home(
                        screenTitle = source.readString(),
                        homeMenuContent = if (source.readInt() != 0) {
                            ArrayList(MutableList(source.readInt()) { HomeMenuContent.CREATOR.createFromParcel(source) })
                        } else null
                                                                          )

                override fun newArray(size: Int): Array<Home?> = arrayOfNulls(size)
            }

            @JvmField
            val TAG = Home::class.java.simpleName
        }
    }

    /**
     * One menu entry, parcelled as five strings in declaration order.
     */
    data class HomeMenuContent(
            @SerializedName("title") var title: String? = null,
            @SerializedName("description") var description: String? = null,
            @SerializedName("sub_screen_title") var subScreenTitle: String? = null,
            @SerializedName("link_url") var linkUrl: String? = null,
            @SerializedName("item_id") var itemId: String? = null
                              ) : Parcelable {

        /**
         * Exact, case-sensitive comparison; a null itemId gives false.
         */
        fun isBankAccount() = itemId == "BANK_ACCOUNT"

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(title)
            writeString(description)
            writeString(subScreenTitle)
            writeString(linkUrl)
            writeString(itemId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HomeMenuContent> = object : Parcelable.Creator<HomeMenuContent> {
                override fun createFromParcel(source: Parcel): HomeMenuContent = HomeMenuContent(
                        title = source.readString(),
                        description = source.readString(),
                        subScreenTitle = source.readString(),
                        linkUrl = source.readString(),
                        itemId = source.readString()
                                                                                                )

                override fun newArray(size: Int): Array<HomeMenuContent?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Two optional texts, parcelled as body first and then title.
     */
    data class ServiceRegion(
            @SerializedName("body") val body: String? = null,
            @SerializedName("title") val title: String? = null
                            ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(body)
            writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ServiceRegion> = object : Parcelable.Creator<ServiceRegion> {
                override fun createFromParcel(source: Parcel): ServiceRegion = ServiceRegion(
                        body = source.readString(),
                        title = source.readString()
                                                                                            )

                override fun newArray(size: Int): Array<ServiceRegion?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A picker option with a display text and an optional int value.
     */
    data class PickerValue(
            @SerializedName("text") val text: String? = null,
            @SerializedName("value") val value: Int? = null
                     ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(text)
            // writes the presence marker only when a value exists, then the value (or 0)
            writeInt(value?.let {
                // This runs inside let before the outer writeInt receives its argument, so the
                // marker goes in first. Value 3 writes [1,3]; a null value writes only [0].
                writeInt(1)
                it
            } ?: 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PickerValue> = object : Parcelable.Creator<PickerValue> {
                override fun createFromParcel(source: Parcel): PickerValue = PickerValue(
                        text = source.readString(),
                        value = if (source.readInt() != 0) source.readInt() else null
                                                                                        )

                override fun newArray(size: Int): Array<PickerValue?> = arrayOfNulls(size)
            }

            /**
             * Scans the list in order and returns the index of the first entry whose value equals
             * the argument, skipping entries with a null value. Returns -1 when none match.
             * Example: for values [null,5,5], asking for 5 gives 1 and asking for 7 gives -1.
             */
            fun indexOfValue(list: ArrayList<PickerValue>, value: Int): Int {
                var index = -1
                for (i in list.indices) {
                    // takeIf yields null on a mismatch, so run is skipped. On a match, the return
                    // inside run leaves indexOfValue at once, because run is inline.
                    list[i].value?.takeIf { it == value }?.run {
                        index = i
                        return index
                    }
                }
                // Reached only when no entry matched, so index is still -1.
                return index
            }

            /**
             * Turns -1 into null and any other index into the element at that index. Both helpers
             * sit in the companion, so they are called on PickerValue, not on an instance.
             */
            fun findByValue(list: ArrayList<PickerValue>, value: Int) = indexOfValue(list, value).let { if (it == -1) null else list[it] }
        }
    }

    /**
     * Values that prefill a new order. The coordinates are kept as strings. codOption and
     * requestParcelQuantity are vars, so they can be changed after construction.
     */
    data class Preset(
            @SerializedName("courier_id") val courierId: String? = null,
            @SerializedName("handle_ids") val handleIds: ArrayList<String>? = null,
            @SerializedName("area_id") val areaId: String? = null,
            @SerializedName("pickup_lat") val pickupLat: String? = null,
            @SerializedName("pickup_long") val pickupLong: String? = null,
            @SerializedName("pickup_address") val pickupAddress: String? = null,
            @SerializedName("pickup_address_detail") val pickupAddressDetail: String? = null,
            @SerializedName("sender_name") val senderName: String? = null,
            @SerializedName("sender_phone_no") val senderPhoneNo: String? = null,
            @SerializedName("promotion_code") val promotionCode: String? = null,
            @SerializedName("cod_option") var codOption: CodOption? = null,
            @SerializedName("request_parcel_quantity") var requestParcelQuantity: Int? = null
                     ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Order is courierId, the handleIds list, eight strings, codOption, then
         * requestParcelQuantity. The reader follows the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(courierId)
            handleIds?.let {
                writeInt(1)
                writeInt(it.size)
                // Strings are written one after another with no marker, after the list's own
                // marker and size.
                it.forEach { string -> writeString(string) }
            } ?: writeInt(0)
            writeString(areaId)
            writeString(pickupLat)
            writeString(pickupLong)
            writeString(pickupAddress)
            writeString(pickupAddressDetail)
            writeString(senderName)
            writeString(senderPhoneNo)
            writeString(promotionCode)
            // Marker, then the enum name. The reader turns it back with CodOption.valueOf only
            // when the marker is not 0.
            codOption?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            // Marker then value, so null and 0 stay distinct: null gives [0] and 0 gives [1,0].
            requestParcelQuantity?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Preset> = object : Parcelable.Creator<Preset> {
                override fun createFromParcel(source: Parcel): Preset = Preset(
                        courierId = source.readString(),
                        handleIds = if (source.readInt() != 0) {
                            ArrayList(MutableList(source.readInt()) { source.readString() })
                        } else null,
                        areaId = source.readString(),
                        pickupLat = source.readString(),
                        pickupLong = source.readString(),
                        pickupAddress = source.readString(),
                        pickupAddressDetail = source.readString(),
                        senderName = source.readString(),
                        senderPhoneNo = source.readString(),
                        promotionCode = source.readString(),
                        codOption = if (source.readInt() != 0) CodOption.valueOf(source.readString()) else null,
                        requestParcelQuantity = if (source.readInt() != 0) source.readInt() else null
                                                                              )

                override fun newArray(size: Int): Array<Preset?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps an optional order status block, parcelled as a marker followed by StatusOrder's
     * fields.
     */
    data class Status(
            @SerializedName("order") val order: StatusOrder? = null
                     ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            order?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
                override fun createFromParcel(source: Parcel): Status = Status(
                        order = if (source.readInt() != 0) StatusOrder.CREATOR.createFromParcel(source) else null
                                                                               )

                override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a single nullable count.
     */
    data class StatusOrder(
            @SerializedName("ongoing_count") val ongoingCount: Int? = null
                          ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // writes the presence marker only when a count exists, then the count (or 0)
            writeInt(ongoingCount?.let {
                // As in PickerValue, the marker is written first through the inner call. A count
                // of 2 gives [1,2]; null gives [0].
                writeInt(1)
                it
            } ?: 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StatusOrder> = object : Parcelable.Creator<StatusOrder> {
                override fun createFromParcel(source: Parcel): StatusOrder = StatusOrder(
                        ongoingCount = if (source.readInt() != 0) source.readInt() else null
                                                                                        )

                override fun newArray(size: Int): Array<StatusOrder?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A popup with an optional body and an optional list of extra buttons.
     */
    data class EventPopup(
            @SerializedName("body") var body: PopupBody? = null,
            @SerializedName("extra_button_list") var extraButtonList: ArrayList<PopupButton>? = null
                         ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Order is the body marker and body fields, then the button list as marker, size and
         * buttons.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            body?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            extraButtonList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { buttons -> buttons.writeToParcel(this, 0) }
            } ?: writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventPopup> = object : Parcelable.Creator<EventPopup> {
                override fun createFromParcel(source: Parcel): EventPopup = EventPopup(
                        body = if (source.readInt() != 0) PopupBody.CREATOR.createFromParcel(source) else null,
                        extraButtonList = if (source.readInt() != 0) {
                            ArrayList(MutableList(source.readInt()) { PopupButton.CREATOR.createFromParcel(source) })
                        } else null
                                                                                       )

                override fun newArray(size: Int): Array<EventPopup?> = arrayOfNulls(size)
            }

            /**
             * These three private vars are never reassigned in this file, so their getters return
             * these exact literals.
             */
            private var deepLinkType = "DEEP_LINK"
            private var callbackAndCloseType = "CALLBACK_AND_CLOSE"
            private var asyncCallbackAndCloseType = "ASYNC_CALLBACK_AND_CLOSE"

            fun getDeepLinkType() = deepLinkType

            fun getCallbackAndCloseType() = callbackAndCloseType

            fun getAsyncCallbackAndCloseType() = asyncCallbackAndCloseType
        }
    }

    /**
     * A popup button with three strings, parcelled as type, URI, then text.
     */
    data class PopupButton(
            @SerializedName("button_type") val buttonType: String? = null,
            @SerializedName("button_uri") val buttonUri: String? = null,
            @SerializedName("text") val text: String? = null
                                                    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(buttonType)
            writeString(buttonUri)
            writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PopupButton> = object : Parcelable.Creator<PopupButton> {
                override fun createFromParcel(source: Parcel): PopupButton = PopupButton(
                        buttonType = source.readString(),
                        buttonUri = source.readString(),
                        text = source.readString()
                                                                                        )

                override fun newArray(size: Int): Array<PopupButton?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A popup body with two strings, parcelled as contentUrl, then uiType.
     */
    data class PopupBody(
            @SerializedName("content_url") val contentUrl: String? = null,
            @SerializedName("ui_type") val uiType: String? = null
                                                  ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(contentUrl)
            writeString(uiType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PopupBody> = object : Parcelable.Creator<PopupBody> {
                override fun createFromParcel(source: Parcel): PopupBody = PopupBody(
                        contentUrl = source.readString(),
                        uiType = source.readString()
                                                                                    )

                override fun newArray(size: Int): Array<PopupBody?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Fetches the reply and keeps the latest one. Its status notifications come from BaseModel.
     */
    class PsInitFetcher : BaseModel() {

        /**
         * Null until the first response arrives. Every response replaces it, even one with a null
         * body. A transport failure leaves it unchanged.
         */
        private var psInit: PsInit? = null

        private fun onFetchSucceeded() = notifySuccess()

        private fun setPsInit(init: PsInit?) {
            this.psInit = init
        }

        private fun onFetchFailed(code: Int) = notifyError(code)

        fun getPsInit() = psInit

        /**
         * Sends notifyLoading before the request, then reports the result later from the Retrofit
         * callback. Read getPsInit only after the success notification, because at this point it
         * still holds the previous reply.
         */
        fun fetchPsInit() {
            notifyLoading()
            ParcelApi.requestPsInit(object : Callback<PsInit> {
                override fun onResponse(call: Call<PsInit>, response: Response<PsInit>) {
                    // The body is stored before it is checked. A reply that parses but has a code
                    // other than 200 can therefore still be read through getPsInit. Retrofit gives
                    // a null body for non-2xx HTTP responses.
                    setPsInit(response.body())
                    // Success requires a non-null body whose responseCode is exactly 200. A null
                    // code or any other value goes to onFetchFailed(1).
                    if (getPsInit() != null && getPsInit()?.responseCode == 200) {
                        onFetchSucceeded()
                    } else onFetchFailed(1)
                }

                override fun onFailure(call: Call<PsInit>, t: Throwable) {
                    // A transport failure reports the same code 1 as a bad reply, so callers
                    // cannot tell the two apart by code alone.
                    onFetchFailed(1)
                }
            })
        }
    }
}
