package com.elmedex.linemanshared.common.common.library.analytics.ts.data

/**
 * Click target values for address targets
 */
enum class TSClickTargetType(val default: String) {
    /**
     * Each value holds one string that every provider shares, with no per-provider mapping.
     */
    SEARCH_ADDRESS_ON_MAP("search_address_on_map"),
    MY_ADDRESS("my_address"),
    RECENTLY_USED("recently_used")
}
