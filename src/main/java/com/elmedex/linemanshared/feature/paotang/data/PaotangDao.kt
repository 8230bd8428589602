package com.elmedex.linemanshared.feature.paotang.data

import android.content.Context
import com.a.a.d_2

class PaotangDao(context: Context) : d_2(context) {

    /**
     * Every instance returns this same fixed name.
     */
    override fun e(): String = "paotang_info"
    var refId: String? by b()
    var merchantRefId: String? by b()
    var campaign: String? by b()
    var unixTimestamp: Long by a(-1L)
    var enabled: Boolean by a(false)

}
