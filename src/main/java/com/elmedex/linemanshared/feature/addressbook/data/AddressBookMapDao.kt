/*
 * Keeps address-map screen state in SharedPreferences through Kotpref: one tooltip flag and four
 * nullable objects stored as Gson JSON. Each Gson-backed property gets its Type from a TypeToken
 * subclass declared at the bottom. Each property reads and writes its own preference entry.
 */
package com.elmedex.linemanshared.feature.addressbook.data

import android.content.Context

import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.gsonpref.GsonNullablePref
import com.google.gson.reflect.TypeToken
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.addressmap.model.AddressBookMapDataModel

class AddressBookMapDao(context: Context) : KotprefModel(context) {

    // Preference keys are taken from the property names.
    var isShowEditTooltips: Boolean by booleanPref(true)

    /**
     * The second argument is a null default, so this reads as null until a model has been saved.
     */
    var defaultAddressBookMapData: AddressBookMapDataModel? by GsonNullablePref<AddressBookMapDataModel>(
        DefaultAddressBookMapDataType().type, null, null, false,
    )

    /**
     * The next three properties each store a separate GeoAddress under their own key.
     */
    var currentGeoAddress: GeoAddress? by GsonNullablePref<GeoAddress>(CurrentGeoAddressType().type, null, null, false)

    var editGeoAddress: GeoAddress? by GsonNullablePref<GeoAddress>(EditGeoAddressType().type, null, null, false)

    var previousGeoAddressTracking: GeoAddress? by GsonNullablePref<GeoAddress>(
        PreviousGeoAddressTrackingType().type, null, null, false,
    )

    // Type tokens that keep the generic types for Gson.
    class DefaultAddressBookMapDataType : TypeToken<AddressBookMapDataModel>()
    /**
     * These subclasses capture the GeoAddress type for the Gson-backed properties above.
     */
    class CurrentGeoAddressType : TypeToken<GeoAddress>()
    class EditGeoAddressType : TypeToken<GeoAddress>()
    class PreviousGeoAddressTrackingType : TypeToken<GeoAddress>()
}
