/*
 * Request body with a nullable callback URL; @Keep stops code shrinking from removing the class.
 */
package com.elmedex.linemanshared.data.model.api.order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class MobilePaymentStatusRequest(
    @SerializedName("callbackUrl")
    val callbackUrl: String?
)
