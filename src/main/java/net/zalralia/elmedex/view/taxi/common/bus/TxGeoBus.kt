package net.zalralia.elmedex.view.taxi.common.bus

import com.elmedex.taxi.common.model.TxLocationData
import com.elmedex.taxi.common.model.TxLocationMode

/** The place chosen on the taxi location screens, posted on the event bus: for which end and where. */
class TxGeoBus {
    @JvmField var locationType: TxLocationMode? = null
    @JvmField var placeData: TxLocationData? = null
    /** The place was picked from the request screen's frequent destinations. */
    @JvmField var fromFrequentLocation: Boolean = false
}
