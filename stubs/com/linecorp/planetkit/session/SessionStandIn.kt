// Stands in for the PlanetKit calls SDK's session data classes (not served): the user of a
// session, short data and the monitor info.
package com.linecorp.planetkit.session

data class PlanetKitUser(val userId: String, val serviceId: String, val countryCode: String = "")
class PlanetKitShortData(val type: String, val data: ByteArray)
class PlanetKitMonitorInfo(val monitorString: String)
