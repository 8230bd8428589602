/*
 * Device location states: available, permission off, or location services off.
 */
package com.elmedex.linemanshared.data.model.api.enumerable

enum class DeviceLocationType(value: String) {
    AVAILABLE("AVAILABLE"),
    PERMISSION_OFF("PERMISSION_OFF"),
    LOCATION_OFF("LOCATION_OFF")
}
