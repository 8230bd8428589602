/*
 * Holds one mart item as shown in the UI, along with its store, and converts it to and from an
 * Android Parcel so it can be passed between components. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. The
 * nested Store is written first and read first by its own code. Each nullable number, boolean,
 * list or nested object is preceded by an int flag, 1 for present and 0 for null, while nullable
 * strings rely on Parcel's own handling of null strings.
 */
package com.elmedex.linemanshared.feature.mart.presentation

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.bff.uicomponent.data.model.TrackingComponent
import com.elmedex.linemanshared.common.view.linemandls.ElmedexBadgeUiModel
import com.elmedex.linemanshared.feature.mart.data.model.MartBadge
import com.elmedex.linemanshared.feature.mart.data.model.MartCartReason
import com.elmedex.linemanshared.feature.mart.data.model.MartStoreType

/**
 * qty, isOutOfStock, memo, totalPrice, displayTotalPrice and stockQuantity are var, so they can
 * change after construction. Because they are data class constructor properties, they are also
 * part of equals and hashCode, so changing one changes how the item compares.
 */
data class MartItemUiModel(
    val store: Store,
    val itemId: String,
    val displayName: String,
    val name: String,
    val desc: String,
    val price: Double?,
    val fullPrice: Double?,
    val displayPrice: String?,
    val displayFullPrice: String?,
    val imageUrl: String,
    val badge: List<ElmedexBadgeUiModel>?,
    var qty: Int,
    var isOutOfStock: Boolean,
    var memo: String,
    val promotionId: String? = null,
    val reason: MartCartReason? = null,
    val suggestion: Boolean? = null,
    var totalPrice: Double? = null,
    var displayTotalPrice: String? = null,
    val quantityLimitPerOrder: Int? = null,
    val barcode: String? = null,
    var stockQuantity: Int? = null,
    val trackingComponent: TrackingComponent? = null,
) : Parcelable {

    /**
     * The item's store, written ahead of every item field. Its read order must stay in step with
     * its own writeToParcel.
     */
    data class Store(
        val id: String?,
        val type: MartStoreType,
        val name: String,
        val badges: List<MartBadge>,
        val isGP: Boolean,
    ) : Parcelable {
        /**
         * A null type or name string fails at the !!. enumValueOf throws if the stored name
         * matches no MartStoreType constant.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            enumValueOf(parcel.readString()!!),
            parcel.readString()!!,
            mutableListOf<MartBadge>().apply {
                // The count written before the badges tells how many MartBadge entries to read, so
                // an empty list round-trips as count 0.
                repeat(parcel.readInt()) {
                    add(MartBadge.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type.name)
            parcel.writeString(name)
            parcel.writeInt(badges.size)
            badges.forEach {
                it.writeToParcel(parcel, 0)
            }
            parcel.writeInt(if (isGP) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Lets Parcel-based code rebuild a Store; newArray returns an array of nulls to be filled.
         */
        companion object CREATOR : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store {
                return Store(parcel)
            }

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A flag int comes before each
     * nullable non-string value, and each non-null string field uses !!, so a null there throws.
     */
    constructor(parcel: Parcel) : this(
        Store.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // An empty badge list was written as flag 1 and then size 0, so it comes back as an
            // empty list, not as null.
            mutableListOf<ElmedexBadgeUiModel>().apply {
                repeat(parcel.readInt()) {
                    add(ElmedexBadgeUiModel.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) MartCartReason.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) TrackingComponent.CREATOR.createFromParcel(parcel) else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        store.writeToParcel(parcel, 0)
        parcel.writeString(itemId)
        parcel.writeString(displayName)
        parcel.writeString(name)
        parcel.writeString(desc)
        // For example, a price of 12.5 writes int 1 and then 12.5. A null price writes a lone 0,
        // and the reader then skips readDouble.
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(price)

        } else {
            parcel.writeInt(0)
        }
        if (fullPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(fullPrice)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayPrice)
        parcel.writeString(displayFullPrice)
        parcel.writeString(imageUrl)
        if (badge != null) {
            parcel.writeInt(1)
            parcel.writeInt(badge.size)
            badge.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(qty)
        parcel.writeInt(if (isOutOfStock) 1 else 0)
        parcel.writeString(memo)
        parcel.writeString(promotionId)
        if (reason != null) {
            parcel.writeInt(1)
            reason.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A nullable Boolean takes two ints: false is written as 1 then 0, and null as a single 0,
        // so the reader can tell false apart from null.
        if (suggestion != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (suggestion) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // totalPrice is a var, so Kotlin cannot smart-cast it after the null check and !! is
        // needed. The same applies to stockQuantity below.
        if (totalPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(totalPrice!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayTotalPrice)
        if (quantityLimitPerOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(quantityLimitPerOrder)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(barcode)
        if (stockQuantity != null) {
            parcel.writeInt(1)
            parcel.writeInt(stockQuantity!!)
        } else {
            parcel.writeInt(0)
        }
        if (trackingComponent != null) {
            parcel.writeInt(1)
            trackingComponent.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds an item from a Parcel. ItemDetail uses this to read its nested item.
     */
    companion object CREATOR : Parcelable.Creator<MartItemUiModel> {
        override fun createFromParcel(parcel: Parcel): MartItemUiModel {
            return MartItemUiModel(parcel)
        }

        override fun newArray(size: Int): Array<MartItemUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
