package com.linecorp.linemanth.android.base.data.model.core.error

import com.elmedex.linemanshared.data.error.BaseErrorModel

/** An error saying this app version must be updated first. */
class AppUpdateRequiredErrorModel : BaseErrorModel()
