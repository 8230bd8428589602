/*
 * Defines the Gson-mapped model for a promotions-availability response and hand-writes its Android
 * Parcelable encoding, so the whole tree can be passed through a Bundle or Intent. The tree runs
 * from the response's promotions list down to each Promotion's Info, then its Period and
 * TimePeriods, and on to Subsidies, ListInfo and ProgressInfo with its PriceRange. A separate
 * branch covers the cart popup details and their items. Every writeToParcel call writes fields in
 * a fixed order, and the matching CREATOR must read them back in exactly that order, because the
 * parcel holds no field names. Nullable scalars and objects are preceded by an int flag, 0 for
 * null and 1 for present. Lists add an element count after that flag.
 */
package com.linecorp.linemanth.android.base.bff.data.uicomponent.response

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType

import com.google.gson.annotations.SerializedName
/**
 * Root response object that Gson fills from JSON. The JSON key "popupDetails" lands in
 * cartPromotionDetails, not in a field of that name. All three fields may be null, and the parcel
 * form keeps null distinct from empty.
 */
data class CheckAvailablePromotionsResponse(
    @SerializedName("promotions")
    val promotions: List<Promotion>?,
    @SerializedName("templateName")
    val templateName: String?,
    @SerializedName("popupDetails")
    val cartPromotionDetails: CartPromotionDetails? = null,
) : Parcelable {
    /**
     * One promotion entry. listInfo and progressInfo are var while every other field is val, so
     * those two can be replaced after construction. copyWithoutDetails builds a copy with both of
     * them cleared.
     */
    data class Promotion(
        @SerializedName("promotionId")
        val promotionId: String? = null,
        @SerializedName("type")
        val type: PromotionDiscountType? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("info")
        val info: Info? = null,
        @SerializedName("unavailableReason")
        val unavailableReason: String? = null,
        @SerializedName("subsidies")
        val subsidies: List<Subsidy>? = null,
        @SerializedName("startDate")
        val startDate: String? = null,
        @SerializedName("endDate")
        val endDate: String? = null,
        @SerializedName("updatedAt")
        val updatedAt: String? = null,
        @SerializedName("discount")
        val discount: Double? = null,
        @SerializedName("listInfo")
        var listInfo: ListInfo? = null,
        @SerializedName("progressInfo")
        var progressInfo: ProgressInfo? = null,
    ) : Parcelable {
        /**
         * Conditions for a promotion, such as the amount thresholds and discount values as
         * doubles, the payment types it applies to, and the exclusion and quota flags. An optional
         * Period limits when it applies.
         */
        data class Info(
            @SerializedName("minimumAmount")
            val minimumAmount: Double? = null,
            @SerializedName("discount")
            val discount: Double? = null,
            @SerializedName("discountPercentage")
            val discountPercentage: Double? = null,
            @SerializedName("maxDiscount")
            val maxDiscount: Double? = null,
            @SerializedName("paymentTypes")
            val paymentType: List<PaymentMethodType>? = null,
            @SerializedName("excludePromotion")
            val excludePromotion: Boolean? = null,
            @SerializedName("excludeSelfPromotion")
            val excludeSelfPromotion: Boolean? = null,
            @SerializedName("reachOutQuota")
            val reachOutQuota: Boolean? = null,
            @SerializedName("unavailableReason")
            val unavailableReason: String? = null,
            @SerializedName("period")
            val period: Period? = null
        ) : Parcelable {
            /**
             * Time window for a promotion, given as days of the week (strings), days of the month
             * (ints) and a list of time-of-day ranges. Each part may be null independently.
             */
            data class Period(
                @SerializedName("daysOfWeek")
                val daysOfWeek: List<String>? = null,
                @SerializedName("timePeriods")
                val timePeriods: List<TimePeriod>? = null,
                @SerializedName("daysOfMonth")
                val daysOfMonth: List<Int>? = null
            ) : Parcelable {
                /**
                 * A single begin/end pair kept as raw strings. Nothing here parses or checks the
                 * format.
                 */
                data class TimePeriod(
                    @SerializedName("begin")
                    val begin: String? = null,
                    @SerializedName("end")
                    val end: String? = null
                ) : Parcelable {
                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<TimePeriod> = object : Parcelable.Creator<TimePeriod> {
                            // Reads begin and then end, mirroring writeToParcel. readString
                            // returns null where a null was written, so no flag is needed for
                            // these strings.
                            override fun createFromParcel(parcel: Parcel): TimePeriod {
                                return TimePeriod(
                                    begin = parcel.readString(),
                                    end = parcel.readString()
                                )
                            }

                            // Used by the framework to allocate typed arrays when unparcelling
                            // arrays of this type. The slots start as null and are filled later.
                            override fun newArray(size: Int): Array<TimePeriod?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * 0 means no file descriptors are carried. This holds for every type here.
                     */
                    override fun describeContents(): Int = 0

                    /**
                     * Writes begin first and end second. Swapping these two lines without swapping
                     * the reads would silently exchange the values on the way back.
                     */
                    override fun writeToParcel(out: Parcel, flags: Int) {
                        with(out) {
                            writeString(begin)
                            writeString(end)
                        }
                    }
                }
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Period> = object : Parcelable.Creator<Period> {
                        // Reads in the same order as writeToParcel: daysOfWeek, then timePeriods,
                        // then daysOfMonth. createStringArrayList reads the length marker that
                        // writeStringList wrote, so a null list comes back as null without a
                        // separate flag.
                        override fun createFromParcel(parcel: Parcel): Period {
                            return Period(
                                daysOfWeek = parcel.createStringArrayList(),
                                timePeriods = if (parcel.readInt() == 0) null else {
                                    // The count comes right after a flag of 1. For example, the
                                    // bytes 1, 2 followed by two TimePeriods rebuild a two-element
                                    // list. The bytes 1, 0 rebuild an empty list, which is not the
                                    // same as null.
                                    val count = parcel.readInt()
                                    // The ArrayList is sized up front to the count that was read.
                                    // Each repeat step consumes exactly one TimePeriod's fields
                                    // from the parcel.
                                    ArrayList<TimePeriod>(count).apply {
                                        repeat(count) {
                                            add(TimePeriod.CREATOR.createFromParcel(parcel))
                                        }
                                    }
                                },
                                daysOfMonth = if (parcel.readInt() == 0) null else {
                                    // Month days are stored as bare ints after the count, one
                                    // readInt per element, with no per-element null flag.
                                    val count = parcel.readInt()
                                    ArrayList<Int>(count).apply {
                                        repeat(count) {
                                            add(parcel.readInt())
                                        }
                                    }
                                }
                            )
                        }

                        override fun newArray(size: Int): Array<Period?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                override fun describeContents(): Int = 0

                /**
                 * Field order here defines the wire format that Period.CREATOR must follow: string
                 * list, then the optional TimePeriod list, then the optional int list.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    with(out) {
                        writeStringList(daysOfWeek)
                        if (timePeriods == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            // timePeriods is a val, so the compiler smart-casts it after the null
                            // check and its size can be read directly. The size is written so the
                            // reader knows how many TimePeriods follow.
                            writeInt(timePeriods.size)
                            timePeriods.forEach { it.writeToParcel(out, flags) }
                        }
                        if (daysOfMonth == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(daysOfMonth.size)
                            // Each element is a non-null Int, so it is written bare with no flag
                            // of its own.
                            daysOfMonth.forEach { writeInt(it) }
                        }
                    }
                }
            }
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
                    // The payment-type list is built as List<PaymentMethodType?> from
                    // readParcelable results and then cast to a non-null list. The cast is
                    // unchecked, which is the warning being suppressed.
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(parcel: Parcel): Info {
                        // Reads in writeToParcel's order. There are four flagged doubles, then the
                        // flagged, counted payment types, then three flagged booleans, then the
                        // reason string, then the flagged Period.
                        return Info(
                            minimumAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            discount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            discountPercentage = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            maxDiscount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            paymentType = if (parcel.readInt() == 0) null else {
                                val count = parcel.readInt()
                                val list = ArrayList<PaymentMethodType?>(count)
                                repeat(count) {
                                    // Each element is read with readParcelable, matching the
                                    // writeParcelable calls on the write side. Info's class loader
                                    // is passed so the element class can be resolved.
                                    list.add(parcel.readParcelable(Info::class.java.classLoader))
                                }
                                list as List<PaymentMethodType>
                            },
                            excludePromotion = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            excludeSelfPromotion = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            reachOutQuota = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            unavailableReason = parcel.readString(),
                            period = if (parcel.readInt() == 0) null else Period.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<Info?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0

            /**
             * Every field except unavailableReason is written behind a 0/1 flag. The order of the
             * blocks below is the contract that Info.CREATOR depends on.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    // Nullable double encoding: null writes only a 0. A value such as 50.0 writes
                    // a 1 followed by the double 50.0. The reader checks the int first and only
                    // reads the double when the flag is non-zero.
                    if (minimumAmount == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(minimumAmount)
                    }
                    if (discount == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(discount)
                    }
                    if (discountPercentage == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(discountPercentage)
                    }
                    if (maxDiscount == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(maxDiscount)
                    }
                    if (paymentType == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(paymentType.size)
                        // writeParcelable records which class each element is along with its data.
                        // That is why the read side uses readParcelable rather than a specific
                        // creator.
                        paymentType.forEach { writeParcelable(it, flags) }
                    }
                    if (excludePromotion == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // Nullable boolean encoding uses two ints: null gives 0, false gives 1
                        // then 0, and true gives 1 then 1. On read, any non-zero second int
                        // becomes true.
                        writeInt(if (excludePromotion) 1 else 0)
                    }
                    if (excludeSelfPromotion == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(if (excludeSelfPromotion) 1 else 0)
                    }
                    if (reachOutQuota == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(if (reachOutQuota) 1 else 0)
                    }
                    // Strings go straight through writeString, which can carry null by itself, so
                    // no presence flag is written.
                    writeString(unavailableReason)
                    if (period == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // Period writes its own fields inline right after the flag. The next
                        // object in this parcel therefore starts right after Period's last field.
                        period.writeToParcel(out, flags)
                    }
                }
            }
        }
        /**
         * One subsidy line. The type is an unparsed string, and amount and excludeGP are optional.
         */
        data class Subsidy(
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("amount")
            val amount: Double? = null,
            @SerializedName("excludeGP")
            val excludeGP: Boolean? = null,
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Subsidy> = object : Parcelable.Creator<Subsidy> {
                    // Worked example: Subsidy(type = null, amount = 5.0, excludeGP = null) is
                    // written as a null string, 1, 5.0, 0. Reading gives back type null, then flag
                    // 1 so amount 5.0, then flag 0 so excludeGP null.
                    override fun createFromParcel(parcel: Parcel): Subsidy {
                        return Subsidy(
                            type = parcel.readString(),
                            amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            excludeGP = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<Subsidy?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            override fun describeContents(): Int = 0

            /**
             * Writes type, then flagged amount, then flagged excludeGP. This order must stay in
             * step with Subsidy.CREATOR above.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeString(type)
                    if (amount == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(amount)
                    }
                    if (excludeGP == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(if (excludeGP) 1 else 0)
                    }
                }
            }
        }
        companion object {
            /**
             * Returns a new Promotion with every field carried over except listInfo and
             * progressInfo, which are set to null. The result is equal to copy(listInfo = null,
             * progressInfo = null). info and subsidies are the same object references, not new
             * copies. Because this extension is declared inside the companion, callers need the
             * companion in scope to use it.
             */
            fun Promotion.copyWithoutDetails(): Promotion {
                return Promotion(
                    promotionId = promotionId,
                    type = type,
                    title = title,
                    info = info,
                    unavailableReason = unavailableReason,
                    subsidies = subsidies,
                    startDate = startDate,
                    endDate = endDate,
                    updatedAt = updatedAt,
                    discount = discount,
                    listInfo = null,
                    progressInfo = null,
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Promotion> = object : Parcelable.Creator<Promotion> {
                // Reads fields in writeToParcel's order. Each nested object is read by its own
                // CREATOR right after a flag of 1, so a mismatch in any nested type shifts every
                // field read after it.
                override fun createFromParcel(parcel: Parcel): Promotion {
                    return Promotion(
                        promotionId = parcel.readString(),
                        type = if (parcel.readInt() == 0) null else PromotionDiscountType.CREATOR.createFromParcel(parcel),
                        title = parcel.readString(),
                        info = if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel),
                        unavailableReason = parcel.readString(),
                        subsidies = if (parcel.readInt() == 0) null else {
                            val count = parcel.readInt()
                            ArrayList<Subsidy>(count).apply {
                                repeat(count) {
                                    add(Subsidy.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        startDate = parcel.readString(),
                        endDate = parcel.readString(),
                        updatedAt = parcel.readString(),
                        discount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        listInfo = if (parcel.readInt() == 0) null else ListInfo.CREATOR.createFromParcel(parcel),
                        progressInfo = if (parcel.readInt() == 0) null else ProgressInfo.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Promotion?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Field order is promotionId, type, title, info, unavailableReason, subsidies, startDate,
         * endDate, updatedAt, discount, listInfo, progressInfo. Promotion.CREATOR must read in
         * this same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(promotionId)
                if (type == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    type.writeToParcel(out, flags)
                }
                writeString(title)
                if (info == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    info.writeToParcel(out, flags)
                }
                writeString(unavailableReason)
                if (subsidies == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(subsidies.size)
                    // The subsidy count precedes the elements, and each Subsidy writes its own
                    // fields back to back.
                    subsidies.forEach { it.writeToParcel(out, flags) }
                }
                writeString(startDate)
                writeString(endDate)
                writeString(updatedAt)
                if (discount == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(discount)
                }
                // listInfo is a var, so the compiler cannot smart-cast it after a null check.
                // Copying it into a local val means the null test and the write both see one and
                // the same value.
                val currentListInfo = listInfo
                if (currentListInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentListInfo.writeToParcel(out, flags)
                }
                // Same local-copy step as for listInfo, needed because progressInfo is also a var.
                val currentProgressInfo = progressInfo
                if (currentProgressInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentProgressInfo.writeToParcel(out, flags)
                }
            }
        }

        /**
         * Display data for showing the promotion in a list. The non-null defaults apply only to
         * Kotlin callers that leave the parameters out. A parcel round trip restores exactly what
         * was written, including nulls.
         */
        data class ListInfo(
            @SerializedName("icon")
            val icon: String? = "",
            @SerializedName("enabled")
            val enabled: Boolean? = false,
            @SerializedName("title")
            val title: String? = "",
            @SerializedName("description")
            val description: String? = "",
            @SerializedName("expiredDate")
            val expiredDate: String? = "",
            @SerializedName("index")
            val index: Int? = null,
            @SerializedName("badges")
            val badges: List<String>? = null,
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ListInfo> = object : Parcelable.Creator<ListInfo> {
                    // Reads icon, flagged enabled, title, description, expiredDate, flagged index,
                    // then badges. Badges use writeStringList's own length marker, so they need no
                    // extra flag.
                    override fun createFromParcel(parcel: Parcel): ListInfo {
                        return ListInfo(
                            icon = parcel.readString(),
                            enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            title = parcel.readString(),
                            description = parcel.readString(),
                            expiredDate = parcel.readString(),
                            index = if (parcel.readInt() == 0) null else parcel.readInt(),
                            badges = parcel.createStringArrayList(),
                        )
                    }

                    override fun newArray(size: Int): Array<ListInfo?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0

            /**
             * The write order below must match ListInfo.CREATOR field for field. index uses the
             * same 0/1 flag as the nullable doubles but writes an int payload.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeString(icon)
                    if (enabled == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(if (enabled) 1 else 0)
                    }
                    writeString(title)
                    writeString(description)
                    writeString(expiredDate)
                    if (index == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(index)
                    }
                    // writeStringList handles a null list itself, so the reader's
                    // createStringArrayList returns null in that case.
                    writeStringList(badges)
                }
            }
        }

        /**
         * A pair of optional double bounds. Nothing checks that minimum is less than or equal to
         * maximum.
         */
        data class PriceRange(
            @SerializedName("minimum")
            val minimum: Double? = null,
            @SerializedName("maximum")
            val maximum: Double? = null,
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PriceRange> = object : Parcelable.Creator<PriceRange> {
                    override fun createFromParcel(parcel: Parcel): PriceRange {
                        // Each bound is read as a flag and then, when present, a double. For
                        // example, the bytes 0, 1, 200.0 give minimum null and maximum 200.0.
                        return PriceRange(
                            minimum = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            maximum = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        )
                    }

                    override fun newArray(size: Int): Array<PriceRange?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    if (minimum == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(minimum)
                    }
                    if (maximum == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(maximum)
                    }
                }
            }
        }

        /**
         * Progress display data for a promotion. discount and minimumAmount here are strings,
         * unlike the doubles of the same name in Info, so they are passed along as the server sent
         * them.
         */
        data class ProgressInfo(
            @SerializedName("index")
            val index: Int? = null,
            @SerializedName("discount")
            val discount: String? = null,
            @SerializedName("minimumAmount")
            val minimumAmount: String? = null,
            @SerializedName("condition")
            val condition: String? = null,
            @SerializedName("shown")
            val shown: Boolean? = null,
            @SerializedName("priceRange")
            val priceRange: PriceRange? = null,
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProgressInfo> = object : Parcelable.Creator<ProgressInfo> {
                    override fun createFromParcel(parcel: Parcel): ProgressInfo {
                        // Reads flagged index, three strings, flagged shown, then the flagged
                        // PriceRange, matching writeToParcel below.
                        return ProgressInfo(
                            index = if (parcel.readInt() == 0) null else parcel.readInt(),
                            discount = parcel.readString(),
                            minimumAmount = parcel.readString(),
                            condition = parcel.readString(),
                            shown = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            priceRange = if (parcel.readInt() == 0) null else PriceRange.CREATOR.createFromParcel(parcel),
                        )
                    }

                    override fun newArray(size: Int): Array<ProgressInfo?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0

            /**
             * The order of index, discount, minimumAmount, condition, shown and priceRange is the
             * wire format that ProgressInfo.CREATOR reads.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    if (index == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(index)
                    }
                    writeString(discount)
                    writeString(minimumAmount)
                    writeString(condition)
                    if (shown == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(if (shown) 1 else 0)
                    }
                    if (priceRange == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        priceRange.writeToParcel(out, flags)
                    }
                }
            }
        }
    }

    /**
     * Popup content for the cart: a title and an optional list of items. items is typed as
     * ArrayList, so the read side can build it directly.
     */
    data class CartPromotionDetails(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("items")
        val items: ArrayList<Item>? = null,
        ) : Parcelable {

            /**
             * One popup row with an icon URL, title and description, all optional strings.
             */
            data class Item(
                @SerializedName("iconUrl")
                val iconUrl: String? = null,
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("description")
                val description: String? = null,
            ) : Parcelable {

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                        override fun createFromParcel(parcel: Parcel): Item {
                            // Arguments are passed by position, so the three readString calls fill
                            // iconUrl, title and description in that order. This matches the three
                            // writeString calls in writeToParcel.
                            return Item(parcel.readString(), parcel.readString(), parcel.readString())
                        }

                        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
                    }
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(iconUrl)
                    out.writeString(title)
                    out.writeString(description)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CartPromotionDetails> = object : Parcelable.Creator<CartPromotionDetails> {
                    // Reads the title and then the flagged, counted item list. A flag of 0 gives
                    // null, and a flag of 1 with count 0 gives an empty list.
                    override fun createFromParcel(parcel: Parcel): CartPromotionDetails {
                        return CartPromotionDetails(
                            title = parcel.readString(),
                            items = if (parcel.readInt() == 0) null else {
                                val count = parcel.readInt()
                                ArrayList<Item>(count).apply {
                                    repeat(count) {
                                        add(Item.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<CartPromotionDetails?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                // The let block only gives the items list a local name. The null check inside
                // still chooses between the single 0 and the 1, size and items layout.
                items.let {
                    if (it == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        out.writeInt(it.size)
                        it.forEach { subListItem ->
                            subListItem.writeToParcel(out, flags)
                        }
                    }
                }
            }
        }

    override fun describeContents(): Int = 0

    /**
     * Top-level write order is the promotions list (flag, count, each Promotion), then
     * templateName, then the flagged cart details. The root CREATOR below reads in this same
     * sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (promotions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(promotions.size)
                // Each Promotion writes its entire nested tree inline before the next one starts,
                // so the parcel is one flat stream in depth-first order.
                promotions.forEach { it.writeToParcel(out, flags) }
            }
            writeString(templateName)
            if (cartPromotionDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cartPromotionDetails.writeToParcel(out, flags)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckAvailablePromotionsResponse> = object : Parcelable.Creator<CheckAvailablePromotionsResponse> {
            // Rebuilds the root by walking the same stream: it reads the promotions flag and
            // count, calls Promotion.CREATOR once per element, then reads templateName, then the
            // optional cart details. A parcel written by anything other than the matching
            // writeToParcel would be misread.
            override fun createFromParcel(parcel: Parcel): CheckAvailablePromotionsResponse {
                return CheckAvailablePromotionsResponse(
                    promotions = if (parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        ArrayList<Promotion>(count).apply {
                            repeat(count) {
                                add(Promotion.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    templateName = parcel.readString(),
                    cartPromotionDetails = if (parcel.readInt() == 0) null else CartPromotionDetails.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<CheckAvailablePromotionsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
