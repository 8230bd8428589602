package com.elmedex.linemanshared.common.common.data.model.type

/** The service area a tracked click belongs to. */
enum class ClickCategory {
    FOOD
}
