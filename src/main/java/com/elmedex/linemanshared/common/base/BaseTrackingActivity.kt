package com.elmedex.linemanshared.common.base

/** Base of the screens that report their own analytics events; it adds nothing to [BaseActivity] that its screens use. */
open class BaseTrackingActivity : BaseActivity()
