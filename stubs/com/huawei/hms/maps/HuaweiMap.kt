/*
 * Stand-in for Huawei Map Kit's HuaweiMap (not served): the map of a Huawei map view; clearing it
 * removes the markers its view shows.
 */
package com.huawei.hms.maps

class HuaweiMap(private val onClear: () -> Unit) {
    fun clear() = onClear()
}
