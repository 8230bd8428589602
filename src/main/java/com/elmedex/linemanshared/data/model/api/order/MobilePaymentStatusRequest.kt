package com.elmedex.linemanshared.data.model.api.order

import androidx.annotation.Keep
import jg.c_2

@Keep
class MobilePaymentStatusRequest(
    @c_2("callbackUrl")
    val callbackUrl: String?
)
