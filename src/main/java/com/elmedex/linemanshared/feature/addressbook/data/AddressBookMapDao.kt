package com.elmedex.linemanshared.feature.addressbook.data

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.addressmap.model.AddressBookMapDataModel

import r7.c_2

import t7.b_2

/**
 * Edit tooltips default to true, unlike the save-check flag in AddressBookDao, which defaults to
 * false.
 */
class AddressBookMapDao(context: Context) : c_2(context, r7.b_2.a) {

    // Preference keys are taken from the property names.
    var isShowEditTooltips: Boolean by b(true)

    /**
     * Each stored object reads null until it is first written.
     */
    var defaultAddressBookMapData: AddressBookMapDataModel? by b_2<AddressBookMapDataModel>(
        DefaultAddressBookMapDataType().type, null, false,
    )

    var currentGeoAddress: GeoAddress? by b_2<GeoAddress>(CurrentGeoAddressType().type, null, false)

    var editGeoAddress: GeoAddress? by b_2<GeoAddress>(EditGeoAddressType().type, null, false)

    var previousGeoAddressTracking: GeoAddress? by b_2<GeoAddress>(
        PreviousGeoAddressTrackingType().type, null, false,
    )

    // Type tokens that keep the generic types for Gson.
    class DefaultAddressBookMapDataType : TypeToken<AddressBookMapDataModel>()
    /**
     * These three tokens all capture GeoAddress, but each property has its own token class.
     */
    class CurrentGeoAddressType : TypeToken<GeoAddress>()
    class EditGeoAddressType : TypeToken<GeoAddress>()
    class PreviousGeoAddressTrackingType : TypeToken<GeoAddress>()
}
