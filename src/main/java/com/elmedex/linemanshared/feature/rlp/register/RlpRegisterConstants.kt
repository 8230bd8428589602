package com.elmedex.linemanshared.feature.rlp.register

/** The screens an RLP registration or RLP deeplink starts from; the error dialogs pick their follow-up by it. */
object RlpRegisterConstants {
    object RlpRegisterScreens {
        enum class RlpRegisterScreen { ORDER_TRACKING, ORDER_SUMMARY, HOME_PAGE_RLP_CARD, HOME_PAGE_BANNER, AD_SERVER }
    }
}

/** RLP deeplinks the app opens itself. */
object RlpDeeplink {
    const val CONTACT_CALL_CENTER = "elmedex://rlp/contact-call-center"
}

/** Which button of an RLP dialog was pressed: RIGHT is the primary one, LEFT the secondary one. */
enum class DialogPositionButton(val requestCode: Int) { LEFT(0), RIGHT(1) }
