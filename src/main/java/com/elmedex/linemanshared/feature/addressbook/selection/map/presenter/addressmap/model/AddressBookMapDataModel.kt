package com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.addressmap.model

import com.linecorp.linemanth.android.base.data.constant.Service
import geocode.DeliveryMode

/** What the address map was opened with: the service, the caller's pin (if any) and how to treat it. */
data class AddressBookMapDataModel(
    val service: Service?,
    val lat: Double?,
    val lng: Double?,
    val tripRefId: String?,
    val deliveryMode: DeliveryMode?,
    val formatAddress: String?,
    val isFetchRealLocationNeeded: Boolean,
    val addressMemo: String?,
)
