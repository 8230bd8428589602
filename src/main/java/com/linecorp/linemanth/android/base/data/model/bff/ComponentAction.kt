package com.linecorp.linemanth.android.base.data.model.bff

/** What a BFF component does when tapped; [value] is the backend's action name (e.g. VIEW_ORDER_DETAIL). */
interface ComponentAction {
    val value: String?
}
