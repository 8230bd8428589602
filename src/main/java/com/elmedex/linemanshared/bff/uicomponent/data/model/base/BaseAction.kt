package com.elmedex.linemanshared.bff.uicomponent.data.model.base

/** What a page's button does: its [type] (e.g. ORDER_DETAIL, HELP, CONFIRM_LINK) and the [value] it acts on. */
open class BaseAction(val type: String? = null, val value: String? = null)
