package com.elmedex.linemanshared.bff.uicomponent.data.model.base

/** A constant that carries the text value the backend uses for it. */
interface ValueHolder {
    val value: String
}
