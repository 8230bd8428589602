package net.zalralia.elmedex.view.taxi.common.bus

/** The trip contact just saved (name and phone), posted for the summary to show. */
class TxContactInfoBus {
    var userName: String? = null
    var phoneNumber: String? = null
}
