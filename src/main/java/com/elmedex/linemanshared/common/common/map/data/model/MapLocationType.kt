package com.elmedex.linemanshared.common.common.map.data.model

/** What a map screen's point is for. */
enum class MapLocationType {
    /** A delivery point checked against a franchise's branches. */
    FRANCHISE,
}
