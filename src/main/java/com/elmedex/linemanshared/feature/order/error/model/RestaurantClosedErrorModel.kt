/*
 * Data class that passes its optional popup detail straight to PopupDetailErrorModel, adding no
 * fields of its own.
 */
package com.elmedex.linemanshared.feature.order.error.model

import com.elmedex.linemanshared.common.base.BaseErrorResponseInfo
import com.linecorp.linemanth.android.base.data.model.core.error.PopupDetailErrorModel

data class RestaurantClosedErrorModel(
    override val popupDetail: BaseErrorResponseInfo?,
) : PopupDetailErrorModel(popupDetail)
