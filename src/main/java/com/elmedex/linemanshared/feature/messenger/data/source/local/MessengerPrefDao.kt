package com.elmedex.linemanshared.feature.messenger.data.source.local

import android.content.Context

import r7.c_2

class MessengerPrefDao(context: Context) : c_2(context, r7.b_2.a) {
    
    // Name of the backing preferences file
    override fun f(): String = "messengerPrefDao"
    
    var isShowPinByOtherTooltips: Boolean by b(true)

    var isShowShareLinkTutorial : Boolean by b(true)

    var isShowAdditionalServicesTooltips : Boolean by b(true)

    var codPromptPayAccount : String? by i(null)

    var codAccountName : String? by i(null)
}
