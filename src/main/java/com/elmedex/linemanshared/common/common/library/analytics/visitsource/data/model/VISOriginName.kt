/*
 * Lists origin names for a visit source, each carrying the string used as its value.
 */
package com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model

/**
 * Use value rather than the entry name, since several differ beyond case: MORE_TAB is moretab and
 * APP_INBOX_MESSAGE is inbox_message. VisitSource holds originName as a plain String, so nothing
 * there limits it to these values.
 */
enum class VISOriginName(val value: String) {
    HOME_BANNER("home_banner"),
    FOOD_PORTAL_EXPLORATION_CHAIN("foodPortal_exploration_chain"),
    FOOD_PORTAL_EXPLORATION_GP("foodPortal_exploration_gp"),
    FOOD_PORTAL_EXPLORATION_BANNER("foodPortal_exploration_banner"),
    FOOD_PORTAL_EXPLORATION_COLLECTION("foodPortal_exploration_collection"),
    FOOD_PORTAL_EXPLORATION_ICON_COLLECTION("foodPortal_exploration_icon_collection"),
    APP_INBOX_MESSAGE("inbox_message"),
    FOOD_PORTAL_EXPLORATION_PROMOTION("foodPortal_exploration_promotion"),
    FOOD_PORTAL_EXPLORATION_TRENDING("foodPortal_exploration_trending"),
    FOOD_PORTAL_EXPLORATION_POPULAR("foodPortal_exploration_popular"),
    FOOD_PORTAL_EXPLORATION_PERSONALIZED("foodPortal_exploration_personalized"),
    FOOD_PORTAL_EXPLORATION_RECENT_ORDER("foodPortal_exploration_recent_order"),
    FOOD_PORTAL_EXPLORATION_CATEGORY("foodPortal_exploration_category"),
    FOOD_PORTAL_EXPLORATION_WONGNAI_TAB("foodPortal_exploration_wongnai_tab"),
    FAVOURITE_RESTAURANTS("favourite_restaurants"),
    ORDER_DETAIL_REORDER("order_detail_reorder"),
    MORE_TAB("moretab"),
    /**
     * The value writes cloudkitchen as one word, as does the matching constant in
     * TSImpressionSection.
     */
    FOOD_PORTAL_EXPLORATION_CLOUD_KITCHEN("foodPortal_exploration_cloudkitchen"),
    FOOD_SEARCH_LISTING("foodSearch_listing"),
    EXTERNAL_LINK("external_link"),
    FAVORITE_RESTAURANT_ICON("favourite_restaurant_icon")
}
