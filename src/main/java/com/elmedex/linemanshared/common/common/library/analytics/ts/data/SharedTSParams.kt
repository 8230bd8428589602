/*
 * Holds the shared string vocabulary for analytics events: enum keys for the params map and enums
 * for fixed values stored in it. Code reads and writes params by each entry's value string, so
 * entries that share a string address the same map slot.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.data

class SharedTSParams {

    /**
     * toString returns value, so string templates give the wire key, not the enum name. For
     * example, "$SCREEN" gives "screen".
     */
    enum class TSParamKey(val value: String) {
        SCREEN("screen"),
        EVENT_NAME("eventName"),
        RESTAURANT_ID("restaurantId"),
        RESTAURANT_TYPE("restaurantType"),
        CLOUD_KITCHEN_ID("cloudKitchenId"),
        CHAIN_ID("chainId"),
        CURRENT_BASKET_PRICE_SIZE("currentBasketPriceSize"),
        CASH_LIMIT("cashLimit"),
        RLP_LIMIT("rlpLimit"),
        CREDIT_CARD_LIMIT("creditCardLimit"),
        CLICK_TARGET("clickTarget"),
        LOCATION("location"),
        CLICK_TARGET_ID("clickTargetId"),
        CLICK_SOURCE("clickSource"),
        CLICK_SOURCE_ID("clickSourceId"),
        CLICK_SOURCE_NAME("clickSourceName"),
        ITEM_INDEX("itemIndex"),
        CLICK_TARGET_NAME("clickTargetName"),
        SCROLL_INDEX("scrollIndex"),
        SERVICE("service"),
        BANNER_TYPE("bannerType"),
        BANNER_ID("bannerId"),
        BANNER_NAME("bannerName"),
        TDID("tdid"),
        /**
         * These taxi keys use plain, unprefixed strings such as "name" and "phone", not names tied
         * to taxi.
         */
        TAXI_PASSENGER_NAME("name"),
        TAXI_PASSENGER_PHONE("phone"),
        TAXI_PLACE_ID("placeId"),
        TAXI_COUPON_CODE("couponCode"),
        TAXI_PICKUP_NOTE_CONTENT("content"),
        TAXI_RATING("rating"),
        TAXI_TRIPID("tripId"),
        TAXI_DRIVERID("driverId"),
        IMPRESSION_TIME_CONFIG_IN_MS("impressionTimeConfigInMs"),
        PLATFORM("platform"),
        COMPONENT_ID("componentId"),
        COMPONENT_NAME("componentName"),
        COMPONENT_TYPE("componentType"),
        DEEP_LINK("deeplink"),
        TOTAL_MENU("totalMenu"),
        /**
         * These three keys differ only in spelling and case. Map lookups are case-sensitive, so
         * "searchKeyWord" and "searchKeyword" are separate slots.
         */
        SEARCHED_KEY_WORD("searchedKeyWord"),
        SEARCH_KEY_WORD("searchKeyWord"),
        SEARCH_KEYWORD("searchKeyword"),
        MESSAGE_ID("messageId"),
        ORDER_ID("orderId"),
        ORDER_STATUS("orderStatus"),
        TIMESTAMP("timestamp"),
        QUANTITY("quantity"),
        TOTAL_QUANTITY("totalQuantity"),
        KEY_WORD("keyword"),
        DEBUG("debug"),
        LINK("link"),
        CLICK_TARGET_ACTION("clickTargetAction"),
        PROVIDER("provider"),
        CREDIT_CARD_NUMBER("creditCardNumber"),
        CREDIT_CARD_BRAND("creditCardBrand"),
        SCREEN_SOURCE("screenSource"),
        /**
         * The constant is named ITEM_PRICE but its key string is "price". FacebookAnalyticsWrapper
         * reads it as the add-to-cart value.
         */
        ITEM_PRICE("price"),
        FOOD_FEE("foodFee"),
        /**
         * Same string as SEARCHED_KEY_WORD, so either constant reads the same entry.
         * FacebookAnalyticsWrapper uses this one for fb_search_string.
         */
        SEARCHED_KEYWORD("searchedKeyWord"),
        RESULT_STATUS("resultStatus"),
        CLICK_TARGET_TYPE("clickTargetType"),
        DELIVER_TO("deliverTo"),
        MODE("mode"),
        STATUS("status"),
        SELECTED_LOCATION("selectedLocation"),
        PREVIOUS_LOCATION("previousLocation"),
        IS_PENALTY("isPenalty"),
        CS_PHONE("csPhone"),
        /**
         * Snake case, unlike the camel-case keys around it.
         */
        GREETING_CARD_IDS("greeting_card_ids"),
        IS_CONSENT("isConsent"),
        ALLOW_ALL("allowAll"),
        CHECKED("checked"),
        CONSENT_KEY("consentKey"),
        CONSENT_VALUE("consentValue"),
        LINK_TITLE("linkTitle"),
        CLICK_SECTION("clickSection"),
        /**
         * Same string as TAXI_COUPON_CODE, so both address one map entry.
         */
        COUPON_CODE("couponCode"),
        COUPON_STATUS("couponStatus"),
        DISCOUNT_AMOUNT("discountAmount"),
        AD_TARGET("adTarget"),
        AD_ID("adId"),

        //listing data
        BADGES("badges"),
        FEATURED("featured"),
        NUMBER_OF_ITEMS("numberOfItems"),
        SECTION_INDEX("sectionIndex"),
        CLICK_SECTION_INDEX("clickSectionIndex"),
        LISTING_AD_ID("listingAdId"),
        SCORE("score"),

        //ads_info param
        ADS_INFO("adsInfo"),
        PLACE_HOLDER_ID("placeholderId"),
        PLACE_HOLDER_NAME("placeholderName"),
        PLACEHOLDER_ROTATION_TIME_CONFIG_IN_MS("placeholderRotationTimeConfigInMs"),

        SECTION("section"),
        SECTION_NAME("sectionName"),
        COMPONENT_PROVIDER("componentProvider"),
        COLLECTION_TYPE("collectionType"),
        CONTROL_TYPE("controlType"),
        CLICK_SECTION_NAME("clickSectionName"),
        SOURCE_ID("sourceId"),
        SEARCH_RESULT("searchResult"),
        BUSINESS_MODEL_TYPE("businessModelType"),
        LOADING_STATUS("loadingStatus"),
        CURRENT_LOCATION("currentLocation"),
        DELIVERY_LOCATION("deliveryLocation"),
        DELIVERY_REGION("deliveryRegion"),
        FOOD_PRE_ACTIVATION("foodPreActivation"),
        MART_PRE_ACTIVATION("martPreActivation");
        override fun toString(): String = value
    }

    /**
     * Each value equals the entry name, so name and value give the same string.
     */
    enum class MainImageType(val value: String) {
        MAIN_LARGE("MAIN_LARGE"),
        MAIN_SMALL("MAIN_SMALL"),
        MAIN_GENERAL("MAIN_GENERAL"),
        MAIN_IMAGE("MAIN_IMAGE");

        override fun toString(): String = value
    }

    /**
     * FacebookAnalyticsWrapper compares the resultStatus param with SUCCESS.value. Callers must
     * therefore store the string, not the enum entry, for a match.
     */
    enum class ResultStatus(val value: String) {
        SUCCESS("SUCCESS"),
        FAILURE("FAILURE"),
        NO_CONTENT("NO_CONTENT");

        override fun toString(): String = value
    }

    enum class ComponentType(val value: String) {
        ADS("ads"),
        GENERIC("generic");

        companion object {
            /**
             * Returns the string, not the entry: true gives "ads" and false gives "generic".
             */
            fun getValueFor(isAds: Boolean) = if(isAds) ADS.value else GENERIC.value
        }
    }

    /**
     * This enum and the two after it do not override toString. String conversion gives the entry
     * name, such as "WONGNAI", so callers must read value to get "wongnai".
     */
    enum class ComponentProviderType(val value: String) {
        WONGNAI("wongnai"),
        ELMEDEX("elmedex")
    }

    enum class ControlType(val value: String) {
        CAROUSEL("carousel"),
        GRID(value = "grid"),
        LIST(value = "list")
    }

    enum class BusinessModelType(val value: String) {
        GP("GP"),
        NONE("NONE")
    }
}
