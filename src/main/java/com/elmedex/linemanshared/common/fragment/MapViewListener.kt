/*
 * Callbacks for map creation and for camera position changes.
 */
package com.elmedex.linemanshared.common.fragment

import com.google.android.gms.maps.model.CameraPosition

interface MapViewListener {
    fun onMapCreated()
    fun onCameraChanged(position: CameraPosition)
}
