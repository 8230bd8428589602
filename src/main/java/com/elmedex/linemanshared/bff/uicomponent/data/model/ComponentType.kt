package com.elmedex.linemanshared.bff.uicomponent.data.model

/** How a BFF component is used; every component the app reads is a view. */
enum class ComponentType {
    VIEW,
}
