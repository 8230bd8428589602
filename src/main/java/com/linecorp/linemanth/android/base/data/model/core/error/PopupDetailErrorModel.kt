package com.linecorp.linemanth.android.base.data.model.core.error

import com.elmedex.linemanshared.data.error.BaseErrorModel

/** An error the backend explains in a detail popup. */
class PopupDetailErrorModel : BaseErrorModel()
