// Stands in for the PlanetKit calls SDK's conference peer (not served).
package com.linecorp.planetkit.session.conference.subgroup

import com.linecorp.planetkit.session.PlanetKitUser

class PlanetKitConferencePeer(val user: PlanetKitUser)
