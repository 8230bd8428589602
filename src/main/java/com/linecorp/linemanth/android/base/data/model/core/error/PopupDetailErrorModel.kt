package com.linecorp.linemanth.android.base.data.model.core.error

import com.elmedex.linemanshared.common.base.BaseErrorResponseInfo
import com.elmedex.linemanshared.data.error.BaseErrorModel

/** An error the backend answers with a popup to show (title, message, buttons); none when null. */
open class PopupDetailErrorModel(open val popupDetail: BaseErrorResponseInfo?) : BaseErrorModel()
