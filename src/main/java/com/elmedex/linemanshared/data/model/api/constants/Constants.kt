/*
 * Holds key strings built from one private prefix, so SERVICE resolves to "extra_service" at
 * compile time.
 */
package com.elmedex.linemanshared.data.model.api.constants

class Constants {
    object Extra {
        private const val PREFIX = "extra_"
        const val SERVICE = "${PREFIX}service"
        const val CLICK_SOURCE = "${PREFIX}click_source"
        const val GEO_CODE_SERVICE = "${PREFIX}geo_code_service"
    }

}
