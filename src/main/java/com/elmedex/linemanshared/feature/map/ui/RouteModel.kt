package com.elmedex.linemanshared.feature.map.ui

/** A point of a route shown on a map sheet. */
data class RouteModel(val lat: Double, val lng: Double) : java.io.Serializable
