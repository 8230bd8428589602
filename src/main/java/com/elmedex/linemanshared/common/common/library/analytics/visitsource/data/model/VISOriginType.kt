/*
 * Lists the kinds of id or key that a visit source origin can carry, with value giving each string
 * form; VisitSource stores originType as a plain String.
 */
package com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model

enum class VISOriginType(val value: String) {
    LINK("link"),
    BANNER_ID("banner_id"),
    CHAIN_ID("chain_id"),
    GP_BANNER_ID("gp_banner_id"),
    COLLECTION_ID("collection_id"),
    ICON_COLLECTION_ID("icon_collection_id"),
    MESSAGE_ID("message_id"),
    PROMOTION_ID("promotion_id"),
    RESTAURANT_ID("restaurant_id"),
    CATEGORY_ID("category_id"),
    ORDER_ID("order_id"),
    CLOUD_KITCHEN_ID("cloudkitchen_id"),
    SUB_RESTAURANT_ID("sub_restaurant_id"),
    SEARCH_KEYWORD("search_keyword")
}
