package com.elmedex.parcel.features.neworder.data

/** Whether a pickup time can be asked for: packages chosen and a chosen courier that can take them. */
class PickupAvailability {
    companion object {
        fun isAvailable(couriers: List<PsInit.Courier>?, parcelInfo: PsInit.PickerValue?): Boolean =
            parcelInfo != null && couriers.orEmpty().any { it.isSelected && it.isValid }
    }
}
