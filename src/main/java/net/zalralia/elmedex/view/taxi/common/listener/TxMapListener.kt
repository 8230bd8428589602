package net.zalralia.elmedex.view.taxi.common.listener

import com.google.android.gms.maps.model.LatLng

/** What a taxi map fragment tells its screen: the map settled on a point (look up its address), the lookup started, the map loaded. */
interface TxMapListener {
    fun updateGoogleAddress(latLng: LatLng)
    fun updateHuaweiAddress(huaweiLatLng: com.huawei.hms.maps.model.LatLng)
    fun showAddressLoading()
    fun onMapLoaded()
}
