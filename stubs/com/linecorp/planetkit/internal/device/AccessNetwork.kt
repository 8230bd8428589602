// Stands in for the PlanetKit calls SDK's access network type (not served).
package com.linecorp.planetkit.internal.device

enum class AccessNetwork { DISCONNECT, WIFI, MOBILE }
