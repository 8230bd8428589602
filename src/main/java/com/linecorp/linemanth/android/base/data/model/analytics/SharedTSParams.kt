/*
 * Defines fixed string keys, and a few small sets of fixed string values, for parameters attached
 * to tracked events such as screens, clicks, orders, payments and trips. ParamKey pairs each
 * constant with its exact key string and returns that string from toString, so a key used in a
 * string template or concatenation becomes the key text rather than the constant name. Its
 * companion hands out the keys as a hand-written array. The other nested enums each carry a
 * `value` string, and ComponentType turns a boolean into one of its strings. Nothing here holds
 * shared mutable state or needs calls in a set order.
 */
package com.linecorp.linemanth.android.base.data.model.analytics

import androidx.annotation.Keep

@Keep
class SharedTSParams {
    /**
     * Each constant's `value` is the key string, while `name` stays the Kotlin constant name.
     * valueOf matches names, so ParamKey.valueOf("SCREEN") returns SCREEN but
     * ParamKey.valueOf("screen") throws IllegalArgumentException; finding a key from its string
     * needs a search over `value`. Several constants share one string (noted at each pair below),
     * so such a search can match more than one constant.
     */
    enum class ParamKey(val value: String) {
        /**
         * The strings are case-sensitive keys: most are camelCase, but some below are snake_case,
         * start with a capital or end in uppercase "ID", and each must stay exactly as written for
         * the emitted key to stay the same.
         */
        SCREEN("screen"),
        EVENT_NAME("eventName"),
        RESTAURANT_ID("restaurantId"),
        RESTAURANT_TYPE("restaurantType"),
        /**
         * Carries the same string as SECTION_ITEM_GROUP_NAME, so both constants emit
         * "sectionItemGroupName".
         */
        MENU_GROUP_NAME("sectionItemGroupName"),
        /**
         * Same string as SECTION_ITEM_GROUP_INDEX; both emit "sectionItemGroupIndex".
         */
        MENU_GROUP_INDEX("sectionItemGroupIndex"),
        MENU_ID("menuId"),
        MENU_NAME("menuName"),
        MENU_DESCRIPTION("menuDescription"),
        MENU_BADGE("menuBadge"),
        /**
         * "sectionIndex" is shared with SECTION_INDEX; writing both into one string-keyed map
         * leaves a single entry, the one written last.
         */
        MENU_OPTION_GROUP_INDEX("sectionIndex"),
        /**
         * Shares "sectionName" with SECTION_NAME.
         */
        MENU_OPTION_GROUP_NAME("sectionName"),
        /**
         * Shares "isRequired" with IS_REQUIRED further down.
         */
        MENU_OPTION_GROUP_IS_REQUIRED("isRequired"),
        /**
         * Shares "itemIndex" with ITEM_INDEX a little further down.
         */
        MENU_OPTION_ITEM_INDEX("itemIndex"),
        /**
         * Shares "checked" with CHECKED; the two are still distinct enum constants, so == between
         * them is false even though their strings are equal.
         */
        MENU_OPTION_ITEM_CHECK("checked"),
        CLOUD_KITCHEN_ID("cloudKitchenId"),
        CHAIN_ID("chainId"),
        CURRENT_BASKET_PRICE_SIZE("currentBasketPriceSize"),
        CASH_LIMIT("cashLimit"),
        RLP_LIMIT("rlpLimit"),
        CREDIT_CARD_LIMIT("creditCardLimit"),
        CREDIT_AVAILABLE("creditAvailable"),
        CLICK_TARGET("clickTarget"),
        LOCATION("location"),
        CLICK_TARGET_ID("clickTargetId"),
        CLICK_SOURCE("clickSource"),
        CLICK_SOURCE_SCREEN("clickSourceScreen"),
        CLICK_SOURCE_ID("clickSourceId"),
        CLICK_SOURCE_NAME("clickSourceName"),
        CLICK_SOURCE_INDEX("clickSourceIndex"),
        CLICK_SOURCE_SECTION("clickSourceSection"),
        CLICK_SOURCE_SECTION_LINK("clickSourceSectionLink"),
        CLICK_SOURCE_SECTION_NAME("clickSourceSectionName"),
        CLICK_SOURCE_DESIGN_TYPE("clickSourceDesignType"),
        CLICK_SOURCE_PARENT("clickSourceParent"),
        CLICK_SOURCE_PARENT_ID("clickSourceParentId"),
        /**
         * Same string as MENU_OPTION_ITEM_INDEX.
         */
        ITEM_INDEX("itemIndex"),
        CLICK_TARGET_NAME("clickTargetName"),
        CLICK_TARGET_SUB_NAME("clickTargetSubName"),
        SCROLL_INDEX("scrollIndex"),
        SERVICE("service"),
        BANNER_TYPE("bannerType"),
        BANNER_ID("bannerId"),
        BANNER_NAME("bannerName"),
        TDID("tdid"),
        /**
         * The string carries none of the constant's prefix: TAXI_PASSENGER_NAME emits the bare
         * "name", TAXI_PASSENGER_PHONE emits "phone" and TAXI_PICKUP_NOTE_CONTENT emits "content".
         */
        TAXI_PASSENGER_NAME("name"),
        TAXI_PASSENGER_PHONE("phone"),
        /**
         * Shares "placeId" with MP_PLACE_ID.
         */
        TAXI_PLACE_ID("placeId"),
        /**
         * Shares "couponCode" with COUPON_CODE.
         */
        TAXI_COUPON_CODE("couponCode"),
        TAXI_PICKUP_NOTE_CONTENT("content"),
        TAXI_RATING("rating"),
        TAXI_TRIPID("tripId"),
        /**
         * Shares "driverId" with DRIVER_ID; this constant is spelled TAXI_DRIVERID with no
         * underscore before ID, as is TAXI_TRIPID, while the strings are camelCase.
         */
        TAXI_DRIVERID("driverId"),
        IMPRESSION_TIME_CONFIG_IN_MS("impressionTimeConfigInMs"),
        PLATFORM("platform"),
        COMPONENT_ID("componentId"),
        /**
         * The string is "isComponentEnable", exactly as written; a check against any other
         * spelling will not match.
         */
        IS_COMPONENT_ENABLE("isComponentEnable"),
        COMPONENT_NAME("componentName"),
        COMPONENT_SUB_NAME("componentSubName"),
        COMPONENT_TYPE("componentType"),
        DEEP_LINK("deeplink"),
        TOTAL_MENU("totalMenu"),
        SEARCH_KEYWORD("searchKeyword"),
        MESSAGE_ID("messageId"),
        MESSAGE_TYPE("messageType"),
        MESSAGE_TITLE("messageTitle"),
        MESSAGE_STATUS("messageStatus"),
        ORDER_ID("orderId"),
        ORDER_STATUS("orderStatus"),
        ORDER_TYPE("orderType"),
        TIMESTAMP("timestamp"),
        QUANTITY("quantity"),
        TOTAL_QUANTITY("totalQuantity"),
        /**
         * KEY_WORD, SEARCH_KEYWORD and SEARCHED_KEYWORD are three separate keys: "keyword",
         * "searchKeyword" and "searchedKeyword".
         */
        KEY_WORD("keyword"),
        DEBUG("debug"),
        LINK("link"),
        CLICK_TARGET_ACTION("clickTargetAction"),
        PROVIDER("provider"),
        FROM_PROVIDER("fromProvider"),
        TO_PROVIDER("toProvider"),
        CREDIT_CARD_NUMBER("creditCardNumber"),
        CREDIT_CARD_BRAND("creditCardBrand"),
        /**
         * SCREEN_SOURCE and SOURCE_SCREEN are two different keys, "screenSource" and
         * "sourceScreen"; swapping the constants changes the emitted key. SOURCE_SCREEN_SCORE
         * follows the second word order.
         */
        SCREEN_SOURCE("screenSource"),
        SOURCE_SCREEN("sourceScreen"),
        SOURCE_SCREEN_SCORE("sourceScreenScore"),
        /**
         * ITEM_PRICE and PRICE both emit "price", so code that reads the key as a string cannot
         * tell which constant set it.
         */
        ITEM_PRICE("price"),
        PRICE("price"),
        PRICE_DETAIL("priceDetail"),
        ADDITIONAL_PRICE("additionalPrice"),
        CATEGORY("category"),
        FOOD_FEE("foodFee"),
        SEARCHED_KEYWORD("searchedKeyword"),
        RESULT_STATUS("resultStatus"),
        CLICK_TARGET_TYPE("clickTargetType"),
        DELIVER_TO("deliverTo"),
        MODE("mode"),
        /**
         * Shares "status" with LEANPLUM_STATUS; STATUS_REASON, COUPON_STATUS and REFUND_STATUS are
         * separate keys.
         */
        STATUS("status"),
        STATUS_REASON("statusReason"),
        SELECTED_LOCATION("selectedLocation"),
        PREVIOUS_LOCATION("previousLocation"),
        IS_PENALTY("isPenalty"),
        CS_PHONE("csPhone"),
        /**
         * Unlike the camelCase keys around it this string is snake_case, "greeting_card_ids", as
         * is USER_PREFER_LANG's "user_prefer_lang".
         */
        GREETING_CARD_IDS("greeting_card_ids"),
        IS_CONSENT("isConsent"),
        ALLOW_ALL("allowAll"),
        /**
         * Because CHECKED and MENU_OPTION_ITEM_CHECK are separate constants with one string, a
         * `when` over ParamKey must list both to catch every "checked" key.
         */
        CHECKED("checked"),  // re-used from section options
        /**
         * Same pairing applies with MENU_OPTION_GROUP_IS_REQUIRED: equal strings, unequal
         * constants.
         */
        IS_REQUIRED("isRequired"), // re-used from section options
        CONSENT_KEY("consentKey"),
        CONSENT_VALUE("consentValue"),
        LINK_TITLE("linkTitle"),
        CLICK_SECTION("clickSection"),
        COUPON_ID("couponId"),
        COUPON_AUDIENCE_ID("couponAudienceId"),
        /**
         * Shares "couponCode" with TAXI_COUPON_CODE.
         */
        COUPON_CODE("couponCode"),
        COUPON_STATUS("couponStatus"),
        COUPON_STATUS_REASON("couponStatusReason"),
        COUPON_MESSAGE("couponMessage"),
        COUPON_DISCOUNT("couponDiscount"),
        COUPON_BADGE("couponBadge"),
        COUPON_MIN_GOODS_VALUE("couponMinGoodsValue"),
        COUPON_SHORT_DESCRIPTION("couponShortDescription"),
        DISCOUNT_AMOUNT("discountAmount"),
        AD_TARGET("adTarget"),
        AD_ID("adId"),
        BADGES("badges"),
        FEATURED("featured"),
        NUMBER_OF_ITEMS("numberOfItems"),
        /**
         * Same string as MENU_OPTION_GROUP_INDEX; SECTION_INDEX_PARENT is a separate key,
         * "sectionIndexParent".
         */
        SECTION_INDEX("sectionIndex"),
        SECTION_GROUP_INDEX("sectionGroupIndex"),
        SECTION_LOADING_TIME("sectionLoadingTime"),
        SECTION_LOADING_STATUS("sectionLoadingStatus"),
        IS_CACHE("isCache"),
        SECTION_GROUP_LOADING_TIME("sectionGroupLoadingTime"),
        SECTION_GROUP_ITEM_TOTAL("sectionGroupItemTotal"),
        SECTION_GROUP_ITEM_SUCCESS("sectionGroupItemSuccess"),
        SECTION_GROUP_ITEM_FAILED("sectionGroupItemFailed"),
        CLICK_SECTION_INDEX("clickSectionIndex"),
        LISTING_AD_ID("listingAdId"),
        SCORE("score"),
        ADS_INFO("adsInfo"),
        /**
         * The constants split PLACE_HOLDER into two words, but the strings are "placeholderId" and
         * "placeholderName".
         */
        PLACE_HOLDER_ID("placeholderId"),
        PLACE_HOLDER_NAME("placeholderName"),
        PLACEHOLDER_ROTATION_TIME_CONFIG_IN_MS("placeholderRotationTimeConfigInMs"),
        SECTION("section"),
        /**
         * Same string as MENU_OPTION_GROUP_NAME.
         */
        SECTION_NAME("sectionName"),
        COMPONENT_PROVIDER("componentProvider"),
        COLLECTION_TYPE("collectionType"),
        CONTROL_TYPE("controlType"),
        CLICK_SECTION_NAME("clickSectionName"),
        SOURCE_ID("sourceId"),
        SEARCH_RESULT("searchResult"),
        BUSINESS_MODEL_TYPE("businessModelType"),
        LOADING_STATUS("loadingStatus"),
        LAT("lat"),
        LNG("lng"),
        CURRENT_LOCATION("currentLocation"),
        DELIVERY_LOCATION("deliveryLocation"),
        IS_ALLOW_CURRENT_LOCATION("isAllowCurrentLocation"),
        IS_DEFAULT_LOCATION("isDefaultLocation"),
        DELIVERY_REGION("deliveryRegion"),
        FOOD_PRE_ACTIVATION("foodPreActivation"),
        MART_PRE_ACTIVATION("martPreActivation"),
        MSG_PRE_ACTIVATION("msgPreActivation"),
        DISTANCE("distance"),
        WAITING_TIME("waitingTime"),
        PARENT_ORDER_DELIVERY_FEE("parentOrderDeliveryFee"),
        DELIVERY_FEE("deliveryFee"),
        DELIVERY_FEE_DISCOUNT("deliveryFeeDiscount"),
        ENCRYPTED_DELIVERY_FEE_DETAIL("encryptedDeliveryFeeDetail"),
        DELIVERY_FEE_DETAIL("deliveryFeeDetail"),
        COUPON_APPLIED_AMOUNT("couponAppliedAmount"),
        COUPON_CATEGORY("couponCategory"),

        // Payment
        SUPPLIER("supplier"),
        /**
         * A separate key from PAYMENT_TYPE ("paymentType"), CART_PROMO_PAYMENT_METHOD and
         * TIP_PAYMENT_METHOD; each emits its own string.
         */
        PAYMENT_METHOD("paymentMethod"),
        PAYMENT_METHOD_DETAILS("paymentMethodDetails"),
        PRODUCT_PAYMENT_DETAILS("productPaymentDetails"),
        DELIVERY_PAYMENT_DETAILS("deliveryPaymentDetails"),

        /**
         * TRACE_ID and ORIGINAL_TRACE_ID emit two separate keys, "traceId" and "originalTraceId".
         */
        TRACE_ID("traceId"),
        ORIGINAL_TRACE_ID("originalTraceId"),
        /**
         * EXPERIMENT, EXPERIMENTS and UNLEASH_EXPERIMENTS emit three separate keys: "experiment",
         * "experiments" and "unleashExperiments".
         */
        EXPERIMENT("experiment"),
        ADS_PLACEMENT("adsPlacement"),
        SOURCE("source"),
        JOURNEY("journey"),
        VISIT_SOURCE_ORIGIN_ID("visitSourceOriginId"),
        DELIVERY_SUPPLIER("deliverySupplier"),

        VISIT_SOURCE_ORIGIN_TYPE("visitSourceOriginType"),
        VISIT_SOURCE_ORIGIN_DETAILS("visitSourceOriginDetails"),

        // search related
        SEARCH_TYPE("searchType"),
        SUGGESTION_TYPE("suggestionType"),
        /**
         * The string starts with a capital letter, "AllFilters"; Kotlin string equality is
         * case-sensitive by default, so it has to be matched exactly as written.
         */
        FILTER_ALL("AllFilters"), // fill data with "all filter"

        AVAILABLE_COUPON("availableCoupon"),

        // special promotion banner related
        CART_PROGRESS_BAR_STATUS("cartProgressBarStatus"),
        CART_PROGRESS_BAR_INDEX("cartProgressBarIndex"),
        CART_PROGRESS_BAR_TOTAL_INDEX("cartProgressBarTotalIndex"),

        CART_PROMO_ID("cartPromoId"),
        CART_PROMO_DISCOUNT("cartPromoDiscount"),
        CART_PROMO_PAYMENT_METHOD("cartPromoPaymentMethod"),
        CART_PROMO_ALL("cartPromoAll"),
        /**
         * The constant names say BASKET while the strings say "cartBusket"; the emitted key is the
         * string, so a text search for "Basket" finds the constants but not the keys as emitted,
         * and changing the spelling changes the key.
         */
        CART_BASKET_SIZE_DELIVERY_FEE("cartBusketSizeDeliveryFee"),
        CART_BASKET_SIZE_DELIVERY_MINIMUM("cartBusketSizeDeliveryMinimum"),
        CART_BASKET_SIZE_DISCOUNT_DETAIL("cartBusketSizeDiscountDetail"),
        /**
         * The constant ends in COMPLETE while its string ends in "Completed".
         */
        CART_BASKET_SIZE_DISCOUNT_COMPLETE("cartBusketSizeDiscountCompleted"),
        CART_BASKET_SIZE_DISCOUNT_INDEX("cartBusketSizeDiscountIndex"),
        CART_BASKET_SIZE_DISCOUNT_TOTAL_INDEX("cartBusketSizeDiscountTotalIndex"),

        EVENT_HOUR("eventHour"),

        // Menu
        FULL_PRICE("fullPrice"),
        BASE_PRICE("basePrice"),

        // Cart
        NET_CART_PRICE("netCartPrice"),

        QUOTE_ID("quoteId"),
        POPUP_TITLE("popupTitle"),
        POPUP_MESSAGE("popupMessage"),
        IS_IN_PERIOD_TIME("isInPeriodTime"),

        // Menu section
        TOTAL_ITEM("totalItem"),
        TOTAL_ITEM_DETAIL("totalItemDetail"),
        TOTAL_ITEM_IN_PERIOD_TIME("totalItemInPeriodTime"),

        TOTAL_RECOMMENDED_ITEM("totalRecommendedItem"),
        TOTAL_OUT_OF_STOCK_ITEM("totalOutOfStockItem"),

        //Pagination
        TOTAL_PAGES("totalPages"),
        CURRENT_PAGE("currentPage"),

        //ADs item
        TOTAL_ADS_ITEM("totalAdsItem"),
        TOTAL_ADS_ITEM_IN_PERIOD_TIME("totalAdsItemInPeriodTime"),

        //Restaurant
        RESTAURANT_STATUS("restaurantStatus"),
        RESTAURANT_STATUS_DESCRIPTION("restaurantStatusDescription"),

        //recommend
        STORE_ID("storeId"),
        STORE_INDEX("storeIndex"),
        ITEM_ID("itemId"),

        //location
        DISTRICT_ID("districtId"),
        SUB_DISTRICT_ID("subDistrictId"),

        //statistic
        STATISTIC("statistic"),

        // Optimize Component Analytics
        ADD_LINE_OA_CAMPAIGN_DETAIL("addLineOACampaignDetail"),
        GOVERNMENT_CAMPAIGN_DETAIL("governmentCampaignDetail"),
        USSD_CODE("ussdCode"),
        URI("uri"),

        // tooltip event tracking
        CREATED_BY("createdBy"),

        COUPON_CAMPAIGN_CODE("couponCampaignCode"),
        COUPON_VALIDATOR_NAME("couponValidatorName"),

        //DeepLink
        CLICK_DEEPLINK("clickDeeplink"),

        // : Component View
        TS_VIEW("tsView"),

        // : Search result
        RESPONSE("response"),

        /**
         * Same string as MENU_GROUP_NAME.
         */
        SECTION_ITEM_GROUP_NAME("sectionItemGroupName"),
        /**
         * Same string as MENU_GROUP_INDEX.
         */
        SECTION_ITEM_GROUP_INDEX("sectionItemGroupIndex"),
        FILTER("filter"),
        DELIVER_FROM("deliverFrom"),
        TIP("tip"),
        IS_SHOW_REVIEW("isShowReview"),
        REVIEW_ID("reviewId"),
        REVIEW_RATING("reviewRating"),
        REVIEW_TAG("reviewTag"),
        REVIEW_TAGS("reviewTags"),
        PROOF_OF_DELIVERY("proofOfDelivery"),
        IS_TOOLTIP("isTooltip"),
        TOOLTIP_NAME("tooltipName"),
        /**
         * The string is "searchWithIn" with a capital I, so it does not equal "searchWithin".
         */
        SEARCH_WITHIN("searchWithIn"),

        AUDIENCE_ID("audienceId"),

        // tracking payment expirimental
        PAGE_ID("pageId"),
        TO_PAYMENT("toPayment"),
        FROM_PAYMENT("fromPayment"),
        /**
         * This string and PAYMENT_TYPE_ID's "paymentTypeID" end in uppercase "ID", unlike keys
         * such as "orderId" or "placeId".
         */
        FROM_PAYMENT_TYPE_ID("fromPaymentTypeID"),
        FROM_PAYMENT_TYPE_INFO("fromPaymentTypeInfo"),
        PAYMENT_TYPE_INFO("paymentTypeInfo"),
        PAYMENT_TYPE_ID("paymentTypeID"),
        ORIGINAL_LOCATION("originalLocation"),
        EDIT_LOCATION("editLocation"),
        EDIT_LOCATION_TYPE("editLocationType"),
        CLICK_SOURCE_LINK("clickSourceLink"),
        CLICK_SOURCE_ITEM_INDEX("clickSourceItemIndex"),
        // supported style
        SUB_SCREEN("subScreen"),

        // review photo preview
        IMAGE_URL("imageURL"),
        // CHAT CALL EVENTS
        CALL_ID("callId"),
        CALL_ROLE("callRole"),
        ROOM_ID("roomId"),
        RECEIVER_TYPE("receiverType"),
        RECEIVER_ID("receiverId"),
        CALLER_ID("callerId"),
        CALLEE_ID("calleeId"),
        CALLER_TYPE("callerType"),
        CALLEE_TYPE("calleeType"),
        CALL_DURATION("callDuration"),
        CALL_END_REASON("callEndReason"),

        //Notification
        TITLE("title"),
        MESSAGE("message"),

        // TAXI
        TOTAL_PRICE("totalPrice"),
        PAYMENT_TYPE("paymentType"),
        DESIGN_TYPE("designType"),

        //LinePoint
        LINE_POINT_TOTAL("linePointTotal"),
        LINE_POINT_USABLE("linePointUsable"),

        //ADs
        ADS_PARTNER("adsPartner"),

        // Cart, Payment
        DISCOUNT_PRICE("discountPrice"),

        // Leanplum
        LEANPLUM_WHITELISTS("whitelists"),
        /**
         * Emits plain "status", the same key as STATUS.
         */
        LEANPLUM_STATUS("status"),
        LEANPLUM_EVENT_NAME("leanplumEventName"),
        /**
         * The string, "isAllowedLMToTrack", shares no words with the constant name, and
         * LEANPLUM_WHITELISTS likewise emits just "whitelists"; searching for the string finds
         * where the key text appears.
         */
        LEANPLUM_IS_ALLOW_PDPA("isAllowedLMToTrack"),
        LEANPLUM_IS_WHITELISTED("isWhitelisted"),
        LEANPLUM_IS_PARAM_MATCHED("isParamMatched"),

        /**
         * The GROUP_ORDER_ prefix is not in the strings: these constants emit "inviteText",
         * "groupId", "cartId", "groupCartPrice", "participantPending" and "hostCartPrice".
         */
        GROUP_ORDER_INVITE_TEXT("inviteText"),
        GROUP_ORDER_GROUP_ID("groupId"),
        GROUP_ORDER_CART_ID("cartId"),
        GROUP_ORDER_GROUP_CART_PRICE("groupCartPrice"),
        GROUP_ORDER_PARTICIPANT_PENDING("participantPending"),
        GROUP_ORDER_HOST_CART_PRICE("hostCartPrice"),

        /**
         * Emits the shortened "orderSeq", not "orderSequence".
         */
        ORDER_SEQUENCE("orderSeq"),

        ORDER_PARENT_ID("orderParentId"),

        // Utensil Section tracking
        SCROLL_ID("scrollId"),

        // Food Summary
        FOOD_SUMMARY_IS_SHOW_UTENSIL_SECTION("isShownUtensilSection"),
        /**
         * The constant names speak of item counts, while the strings are "currentSave" and, on the
         * next line, "accumulateSave".
         */
        FOOD_SUMMARY_ECO_ITEMS_COUNT("currentSave"),
        FOOD_SUMMARY_ECO_TOTAL_ITEMS_COUNT("accumulateSave"),

        //MP
        MP_PLACE_ID("placeId"),
        /**
         * Shares "endTime" with MP_END_TIME.
         */
        END_TIME("endTime"),
        IS_CLAIM("isClaim"),
        QR_EXPIRY_TIME("qrExpiryTime"),
        QR_STATUS("qrStatus"),
        CONVERT_CONDITION("convertCondition"),
        QR_CODE("qrCode"),
        FROM_PRICE("fromPrice"),
        TO_PRICE("toPrice"),
        PHOTO_ID("photoId"),

        // Ad tracker
        AD_CHARGING_INFO("aci"),

        // Search Engine Rework
        PREDICTIONS("predictions"),
        MANUAL_SEARCH_ACTION("manualSearchAction"),
        LIMIT_CONDITION("limitCondition"),
        IS_SHOW_RESTAURANT("isShowRestaurant"),
        MUTE_STATUS("muteStatus"),

        // Popup Message Tracking
        POPUP_ID("popupId"),
        POPUP_TYPE("popupType"),
        WEBVIEW_URL("webviewUrl"),
        TRIGGER("trigger"),
        DISPLAY_TIME("displayTime"),
        DISPLAY_PERIOD("displayPeriod"),
        DISPLAY_TIME_PERIOD("displayTimePeriod"),
        DISPLAY_DETAIL("displayDetail"),
        CURRENT_POPUP_PROGRESS("currentPopupProgress"),
        CURRENT_POPUP_CONFIGS("currentPopupConfigs"),
        IS_PIN("isPin"),
        IS_LOAD("isLoad"),
        IS_SHOW_QR_BANNER("isShowQrBanner"),
        QR_BANNER_DETAIL("qrBannerDetail"),
        MESSAGE_DETAIL("messageDetail"),

        // Bank app
        ACTION_TYPE("actionType"),
        PACKAGE_NAME("packageName"),
        BANK_LIST("bankList"),
        MOST_RECENT_BANK_APP("mostRecentBankApp"),
        BANK_APP_ID("bankAppId"),
        IS_AUTO_OPEN_BANK_APP("isAutoOpenBankApp"),
        IS_DELETE("isDelete"),

        //Taxi related
        VEHICLE_TYPE("vehicleType"),
        /**
         * Same string as TAXI_DRIVERID.
         */
        DRIVER_ID("driverId"),
        CLICK_TARGET_SECTION("clickTargetSection"),
        VEHICLE("vehicle"),
        VEHICLE_LIST("vehicleList"),
        VEHICLE_SECTION("vehicleSection"),
        /**
         * Emits the shortened "isBookingFeeIncl".
         */
        IS_BOOKING_FEE_INCLUDE("isBookingFeeIncl"),
        ESTIMATE_DURATION("estimateDuration"),
        NUMBER_PASSENGER("numberPassenger"),
        DELIVERY_FARE("deliveryFare"),
        FROM_RESTAURANT_ID("fromRestaurantId"),
        FROM_QUOTE_ID("fromQuoteId"),

        //photo review
        IS_PHOTO("isPhoto"),
        PHOTO_URL("photoUrl"),

        // upsell tracking
        CARD_ID("cardId"),
        CARD_INDEX("cardIndex"),
        IS_OUT_OF_STOCK("isOutOfStock"),
        IS_RECOMMEND("isRecommend"),
        IS_TOP_SELLING("isTopSelling"),
        TOTAL_AMOUNT("totalAmount"),

        // Tip Tracking
        TIP_PAYMENT_METHOD("tipPaymentMethod"),
        TIP_ACTION("tipAction"),
        PREVIOUS_TIP_AMOUNT("previousTipAmount"),
        NEW_TIP_AMOUNT("newTipAmount"),
        TIP_AMOUNT("tipAmount"),

        IS_AUTO_SCROLL("isAutoScroll"),
        IS_NEW_BADGE("isNewBadge"),

        GREEN_CHOICE_TITLE("greenChoiceTitle"),
        GREEN_CHOICE_OPTION("greenChoiceOption"),

        NOTE("note"),

        // Order Details
        REVIEW_PREVIEW_TRACKING_INFO("reviewPreviewTrackingInfo"),
        STATUS_LINK("statusLink"),
        ITEM_TOTAL("itemTotal"),
        ITEM_DETAILS("itemDetails"),

        // Inbox
        STEP("step"),

        // toll fee
        TOLL_TYPE("tollType"),
        TOLL_FEE("tollFee"),

        SECTION_PARENT("sectionParent"),
        ITEM_INDEX_PARENT("itemIndexParent"),
        /**
         * The *_PARENT keys all append "Parent" to a base key, e.g. COMPONENT_TYPE "componentType"
         * and COMPONENT_TYPE_PARENT "componentTypeParent", so each pair holds two separate
         * entries.
         */
        COMPONENT_TYPE_PARENT("componentTypeParent"),
        COMPONENT_ID_PARENT("componentIdParent"),
        COMPONENT_NAME_PARENT("componentNameParent"),
        IS_SHOW_RECOMMENDATION("isShowRecommendation"),
        SECTION_INDEX_PARENT("sectionIndexParent"),
        IS_RECOMMENDATION_MENU("isRecommendationMenu"),

        // MPOfferBanner
        MP_END_TIME("endTime"),
        TOTAL_RESTAURANT("totalRestaurant"),
        MP_TYPE("mpType"),
        MP_SUB_TYPE("mpSubType"),

        DEBT_IDS("debtIds"),
        DEBT_ORDER_IDS("debtOrderIds"),
        /**
         * The constant is singular but the string is plural, "totalPendingOrders".
         */
        TOTAL_PENDING_ORDER("totalPendingOrders"),
        OVERDUE_TOTAL("overdueTotal"),
        TOTAL_MOBILE_BANKING("totalMobileBanking"),

        // Default payment
        IS_DEFAULT_PAYMENT("isDefaultPayment"),

        // AB Testing
        UNLEASH_EXPERIMENTS("unleashExperiments"),

        // location changed
        ADDRESS_TYPE("addressType"),
        ADDRESS_ID("addressId"),
        ADDRESS_CONDITION("addressCondition"),
        ADDRESS_CONDITION_LIST("addressConditionList"),

        LANGUAGE_DEVICE("languageDevice"),
        ADD_AT_LEAST("addAtLeast"),

        // LM Credit
        TOTAL_FARE("totalFare"),
        LM_CREDIT("lmCredit"),
        FINAL_NET_PAID_FARE("finalNetPaidFare"),
        PAID_AMOUNT("paidAmount"),
        QR_DETAIL("qrDetail"),
        EVENT_ACTION("eventAction"),

        // edit language restaurant
        LANGUAGE("language"),
        IS_DEFAULT("isDefault"),
        /**
         * The constant says TRANSLATED while the string is "isTranslate".
         */
        IS_TRANSLATED("isTranslate"),
        /**
         * The snake_case "user_prefer_lang" and the camelCase "preferLang" on the next line are
         * two different keys.
         */
        USER_PREFER_LANG("user_prefer_lang"),
        PREFER_LANG("preferLang"),
        EXPERIMENTS("experiments"),

        //Coupon
        IS_FIRST_COUPON_APPLIED("isFirstCouponApplied"),
        PACKAGE_ID("packageId"),
        CAMPAIGN_ID("campaignId"),
        DESCRIPTION("description"),

        //Refund
        REFUND_AMOUNT("refundAmount"),
        REFUND_STATUS("refundStatus"),

        //Rentalbike
        POI_ID("poiId"),
        POI_EXIT_ID("poiExitId"),
        ACTION("action"),

        MEMBERSHIP_STATE("membershipState"),

        //Membership
        MEMBERSHIP_ID("membershipId"),
        MEMBERSHIP_MESSAGE("membershipMessage"),

        /**
         * The semicolon after this last entry ends the constant list and is required because
         * members follow; a new key goes before it, with the semicolon moved, and appears in
         * getAllKeys only if added there by hand as well.
         */
        REMOTE_MESSAGE_PRIORITY("remoteMessagePriority");

        /**
         * The override makes string templates and concatenation yield the key:
         * "${ParamKey.CLICK_TARGET}" is "clickTarget", not "CLICK_TARGET". Code that needs the
         * constant name must read `name`. Two constants with one string, such as PRICE and
         * ITEM_PRICE, give identical toString output.
         */
        override fun toString(): String = value

        companion object {
            /**
             * Returns a new Array on each call, so one caller changing its copy does not affect
             * another. The contents come from this hand-kept list rather than from entries or
             * values(), so membership and order follow the list. It holds both members of each
             * shared-string pair, such as ITEM_PRICE with PRICE and STATUS with LEANPLUM_STATUS,
             * so mapping it to `value` gives repeated strings and turning that into a set makes it
             * smaller.
             */
            fun getAllKeys() = arrayOf(
                SCREEN, EVENT_NAME,
                RESTAURANT_ID, RESTAURANT_TYPE,
                MENU_GROUP_NAME, MENU_GROUP_INDEX,
                MENU_ID, MENU_NAME, MENU_DESCRIPTION, MENU_BADGE,
                MENU_OPTION_GROUP_INDEX, MENU_OPTION_GROUP_NAME, MENU_OPTION_GROUP_IS_REQUIRED,
                MENU_OPTION_ITEM_INDEX, MENU_OPTION_ITEM_CHECK,
                CLOUD_KITCHEN_ID,
                CHAIN_ID, CURRENT_BASKET_PRICE_SIZE,
                CASH_LIMIT, RLP_LIMIT, CREDIT_CARD_LIMIT, CREDIT_AVAILABLE,
                CLICK_TARGET, LOCATION, CLICK_TARGET_ID,
                CLICK_SOURCE,
                CLICK_SOURCE_SCREEN,
                CLICK_SOURCE_ID,
                CLICK_SOURCE_NAME,
                CLICK_SOURCE_INDEX,
                CLICK_SOURCE_SECTION,
                CLICK_SOURCE_SECTION_LINK,
                CLICK_SOURCE_SECTION_NAME,
                CLICK_SOURCE_DESIGN_TYPE,
                CLICK_SOURCE_PARENT,
                CLICK_SOURCE_PARENT_ID,
                ITEM_INDEX,
                CLICK_TARGET_NAME, CLICK_TARGET_SUB_NAME,
                SCROLL_INDEX, SERVICE, BANNER_TYPE, BANNER_ID,
                BANNER_NAME, TDID,
                TAXI_PASSENGER_NAME, TAXI_PASSENGER_PHONE, TAXI_PLACE_ID, TAXI_COUPON_CODE,
                TAXI_PICKUP_NOTE_CONTENT, TAXI_RATING, TAXI_TRIPID, TAXI_DRIVERID,
                IMPRESSION_TIME_CONFIG_IN_MS, PLATFORM,
                COMPONENT_ID, IS_COMPONENT_ENABLE, COMPONENT_NAME, COMPONENT_SUB_NAME, COMPONENT_TYPE, DEEP_LINK,
                TOTAL_MENU, SEARCH_KEYWORD, MESSAGE_ID, MESSAGE_TYPE, MESSAGE_TITLE, MESSAGE_STATUS, ORDER_ID, ORDER_STATUS, ORDER_TYPE, TIMESTAMP, QUANTITY,
                TOTAL_QUANTITY, KEY_WORD, DEBUG, LINK,
                CLICK_TARGET_ACTION,
                PROVIDER,
                FROM_PROVIDER,
                TO_PROVIDER,
                CREDIT_CARD_NUMBER,
                CREDIT_CARD_BRAND,
                SCREEN_SOURCE,
                SOURCE_SCREEN,
                SOURCE_SCREEN_SCORE,
                ITEM_PRICE, PRICE, PRICE_DETAIL, ADDITIONAL_PRICE,
                CATEGORY,
                FOOD_FEE, SEARCHED_KEYWORD, RESULT_STATUS, CLICK_TARGET_TYPE,
                DELIVER_TO, MODE, STATUS, STATUS_REASON,
                SELECTED_LOCATION, PREVIOUS_LOCATION, IS_PENALTY, CS_PHONE,
                GREETING_CARD_IDS,
                IS_CONSENT, ALLOW_ALL, CHECKED, IS_REQUIRED, CONSENT_KEY, CONSENT_VALUE,
                LINK_TITLE, CLICK_SECTION,
                COUPON_ID, COUPON_AUDIENCE_ID, COUPON_CODE, COUPON_STATUS, COUPON_STATUS_REASON, COUPON_MESSAGE, COUPON_DISCOUNT,
                COUPON_BADGE, COUPON_MIN_GOODS_VALUE, COUPON_SHORT_DESCRIPTION, DISCOUNT_AMOUNT,
                AD_TARGET, AD_ID, BADGES, FEATURED, NUMBER_OF_ITEMS,
                SECTION_INDEX, SECTION_GROUP_INDEX, SECTION_LOADING_TIME, SECTION_LOADING_STATUS,
                IS_CACHE, SECTION_GROUP_LOADING_TIME, SECTION_GROUP_ITEM_TOTAL, SECTION_GROUP_ITEM_SUCCESS, SECTION_GROUP_ITEM_FAILED,
                CLICK_SECTION_INDEX, LISTING_AD_ID, SCORE, ADS_INFO,
                PLACE_HOLDER_ID, PLACE_HOLDER_NAME,
                PLACEHOLDER_ROTATION_TIME_CONFIG_IN_MS,
                SECTION, SECTION_NAME, COMPONENT_PROVIDER, COLLECTION_TYPE, CONTROL_TYPE, CLICK_SECTION_NAME,
                SOURCE_ID,
                SEARCH_RESULT,
                BUSINESS_MODEL_TYPE,
                LOADING_STATUS,
                LAT, LNG, CURRENT_LOCATION, DELIVERY_LOCATION, IS_ALLOW_CURRENT_LOCATION, IS_DEFAULT_LOCATION, DELIVERY_REGION,
                FOOD_PRE_ACTIVATION, MART_PRE_ACTIVATION, MSG_PRE_ACTIVATION, DISTANCE, WAITING_TIME,
                PARENT_ORDER_DELIVERY_FEE,
                DELIVERY_FEE,
                DELIVERY_FEE_DISCOUNT,
                ENCRYPTED_DELIVERY_FEE_DETAIL,
                DELIVERY_FEE_DETAIL,
                COUPON_APPLIED_AMOUNT,
                COUPON_CATEGORY,
                SUPPLIER,
                PAYMENT_METHOD,
                PAYMENT_METHOD_DETAILS,
                PRODUCT_PAYMENT_DETAILS,
                DELIVERY_PAYMENT_DETAILS,
                TRACE_ID,
                ORIGINAL_TRACE_ID,
                EXPERIMENT,
                ADS_PLACEMENT,
                SOURCE,
                JOURNEY,
                VISIT_SOURCE_ORIGIN_ID,
                DELIVERY_SUPPLIER,
                VISIT_SOURCE_ORIGIN_TYPE,
                VISIT_SOURCE_ORIGIN_DETAILS,
                SEARCH_TYPE,
                SUGGESTION_TYPE,
                FILTER_ALL,
                AVAILABLE_COUPON,
                CART_PROGRESS_BAR_STATUS,
                CART_PROGRESS_BAR_INDEX,
                CART_PROGRESS_BAR_TOTAL_INDEX,
                CART_PROMO_ID,
                CART_PROMO_DISCOUNT,
                CART_PROMO_PAYMENT_METHOD,
                CART_PROMO_ALL,
                CART_BASKET_SIZE_DELIVERY_FEE,
                CART_BASKET_SIZE_DELIVERY_MINIMUM,
                CART_BASKET_SIZE_DISCOUNT_DETAIL,
                CART_BASKET_SIZE_DISCOUNT_COMPLETE,
                CART_BASKET_SIZE_DISCOUNT_INDEX,
                CART_BASKET_SIZE_DISCOUNT_TOTAL_INDEX,
                EVENT_HOUR,
                FULL_PRICE,
                BASE_PRICE,
                NET_CART_PRICE,
                QUOTE_ID,
                POPUP_TITLE,
                POPUP_MESSAGE,
                IS_IN_PERIOD_TIME,
                TOTAL_ITEM,
                TOTAL_ITEM_DETAIL,
                TOTAL_ITEM_IN_PERIOD_TIME,
                TOTAL_RECOMMENDED_ITEM,
                TOTAL_OUT_OF_STOCK_ITEM,
                TOTAL_PAGES,
                CURRENT_PAGE,
                TOTAL_ADS_ITEM,
                TOTAL_ADS_ITEM_IN_PERIOD_TIME,
                RESTAURANT_STATUS,
                RESTAURANT_STATUS_DESCRIPTION,
                STORE_ID, STORE_INDEX, ITEM_ID,
                DISTRICT_ID, SUB_DISTRICT_ID,
                STATISTIC,
                // Optimize Component Analytics
                ADD_LINE_OA_CAMPAIGN_DETAIL,
                GOVERNMENT_CAMPAIGN_DETAIL,
                USSD_CODE,
                URI,
                // android tooltip
                CREATED_BY,
                COUPON_CAMPAIGN_CODE, COUPON_VALIDATOR_NAME,

                // DeepLink
                CLICK_DEEPLINK,

                // Component View
                TS_VIEW,

                // Search result
                RESPONSE,
                SECTION_ITEM_GROUP_NAME, SECTION_ITEM_GROUP_INDEX,
                FILTER,
                DELIVER_FROM,
                TIP,
                IS_SHOW_REVIEW, REVIEW_ID, REVIEW_RATING, REVIEW_TAG, REVIEW_TAGS, PROOF_OF_DELIVERY,
                IS_TOOLTIP, TOOLTIP_NAME,
                SEARCH_WITHIN,

                AUDIENCE_ID,

                // tracking payment
                PAGE_ID,
                TO_PAYMENT,
                FROM_PAYMENT,
                FROM_PAYMENT_TYPE_ID,
                FROM_PAYMENT_TYPE_INFO,
                PAYMENT_TYPE_INFO,
                PAYMENT_TYPE_ID,
                ORIGINAL_LOCATION,
                EDIT_LOCATION,
                EDIT_LOCATION_TYPE,
                CLICK_SOURCE_LINK,
                CLICK_SOURCE_ITEM_INDEX,
                // review photo preview
                SUB_SCREEN,
                IMAGE_URL,
                // Calling
                CALL_ID,
                CALL_ROLE,
                ROOM_ID,
                RECEIVER_TYPE,
                RECEIVER_ID,
                CALLER_ID,
                CALLEE_ID,
                CALLER_TYPE,
                CALLEE_TYPE,
                CALL_DURATION,
                CALL_END_REASON,
                TITLE,
                MESSAGE,
                // Taxi
                TOTAL_PRICE,
                PAYMENT_TYPE,
                DESIGN_TYPE,
                // Home Fragment
                LINE_POINT_TOTAL,
                LINE_POINT_USABLE,
                ADS_PARTNER,
                // Cart, Payment
                DISCOUNT_PRICE,
                // Leanplum
                LEANPLUM_WHITELISTS,
                LEANPLUM_STATUS,
                LEANPLUM_EVENT_NAME,
                LEANPLUM_IS_ALLOW_PDPA,
                LEANPLUM_IS_WHITELISTED,
                LEANPLUM_IS_PARAM_MATCHED,
                GROUP_ORDER_INVITE_TEXT,
                GROUP_ORDER_GROUP_ID,
                GROUP_ORDER_CART_ID,
                GROUP_ORDER_GROUP_CART_PRICE,
                GROUP_ORDER_PARTICIPANT_PENDING,
                GROUP_ORDER_HOST_CART_PRICE,

                ORDER_SEQUENCE,

                ORDER_PARENT_ID,

                // Utensil
                SCROLL_ID,

                // Food Summary
                FOOD_SUMMARY_IS_SHOW_UTENSIL_SECTION,
                FOOD_SUMMARY_ECO_ITEMS_COUNT,
                FOOD_SUMMARY_ECO_TOTAL_ITEMS_COUNT,

                // MP
                MP_PLACE_ID,
                END_TIME,
                IS_CLAIM,
                QR_EXPIRY_TIME,
                QR_STATUS,
                CONVERT_CONDITION,
                QR_CODE,
                FROM_PRICE,
                TO_PRICE,
                PHOTO_ID,

                // Ad Tracker
                AD_CHARGING_INFO,

                // Search Engine Rework
                PREDICTIONS,
                MANUAL_SEARCH_ACTION,
                LIMIT_CONDITION,
                IS_SHOW_RESTAURANT,
                MUTE_STATUS,

                // Popup Message Tracking
                POPUP_ID,
                POPUP_TYPE,
                WEBVIEW_URL,
                TRIGGER,
                DISPLAY_TIME,
                DISPLAY_PERIOD,
                DISPLAY_TIME_PERIOD,
                DISPLAY_DETAIL,
                CURRENT_POPUP_PROGRESS,
                CURRENT_POPUP_CONFIGS,
                IS_PIN,
                IS_LOAD,
                IS_SHOW_QR_BANNER,
                QR_BANNER_DETAIL,
                MESSAGE_DETAIL,

                // Bank app
                ACTION_TYPE,
                PACKAGE_NAME,
                BANK_LIST,
                MOST_RECENT_BANK_APP,
                BANK_APP_ID,
                IS_AUTO_OPEN_BANK_APP,
                IS_DELETE,

                VEHICLE_TYPE,
                DRIVER_ID,
                CLICK_TARGET_SECTION,
                VEHICLE,
                VEHICLE_LIST,
                VEHICLE_SECTION,
                IS_BOOKING_FEE_INCLUDE,
                ESTIMATE_DURATION,
                NUMBER_PASSENGER,
                DELIVERY_FARE,
                FROM_RESTAURANT_ID,
                FROM_QUOTE_ID,
                IS_PHOTO,
                PHOTO_URL,
                CARD_ID,
                CARD_INDEX,
                IS_OUT_OF_STOCK,
                IS_RECOMMEND,
                IS_TOP_SELLING,
                TOTAL_AMOUNT,
                TIP_PAYMENT_METHOD,
                TIP_ACTION,
                PREVIOUS_TIP_AMOUNT,
                NEW_TIP_AMOUNT,
                TIP_AMOUNT,
                IS_AUTO_SCROLL,
                IS_NEW_BADGE,
                GREEN_CHOICE_TITLE,
                GREEN_CHOICE_OPTION,
                NOTE,
                REVIEW_PREVIEW_TRACKING_INFO,
                // Order Details
                STATUS_LINK,
                ITEM_TOTAL,
                ITEM_DETAILS,
                STEP,
                TOLL_TYPE,
                TOLL_FEE,
                SECTION_PARENT,
                ITEM_INDEX_PARENT,
                COMPONENT_TYPE_PARENT,
                COMPONENT_ID_PARENT,
                COMPONENT_NAME_PARENT,
                IS_SHOW_RECOMMENDATION,
                SECTION_INDEX_PARENT,
                IS_RECOMMENDATION_MENU,
                MP_END_TIME,
                TOTAL_RESTAURANT,
                MP_TYPE,
                MP_SUB_TYPE,
                DEBT_IDS,
                DEBT_ORDER_IDS,
                TOTAL_PENDING_ORDER,
                OVERDUE_TOTAL,
                TOTAL_MOBILE_BANKING,
                // Default payment
                IS_DEFAULT_PAYMENT,
                // AB Testing
                UNLEASH_EXPERIMENTS,

                ADDRESS_TYPE,
                ADDRESS_ID,
                ADDRESS_CONDITION,
                ADDRESS_CONDITION_LIST,

                LANGUAGE_DEVICE,
                ADD_AT_LEAST,
                // LM Credit
                TOTAL_FARE,
                LM_CREDIT,
                FINAL_NET_PAID_FARE,
                PAID_AMOUNT,
                QR_DETAIL,
                EVENT_ACTION,
                // edit language restaurant
                LANGUAGE,
                IS_DEFAULT,
                IS_TRANSLATED,
                USER_PREFER_LANG,
                PREFER_LANG,
                EXPERIMENTS,

                // Coupon
                IS_FIRST_COUPON_APPLIED,
                PACKAGE_ID,
                CAMPAIGN_ID,
                DESCRIPTION,

                //Refund
                REFUND_AMOUNT,
                REFUND_STATUS,
                // Rentalbike
                POI_ID,
                POI_EXIT_ID,
                ACTION,

                MEMBERSHIP_STATE,

                MEMBERSHIP_ID,
                MEMBERSHIP_MESSAGE,

                REMOTE_MESSAGE_PRIORITY
            )
        }
    }

    /**
     * This enum and the ones after it do not override toString, so "${CreateAction.USER}" yields
     * "USER"; the lowercase "user" comes only from `value`.
     */
    @Keep
    enum class CreateAction(val value: String) {
        USER("user"),
        SYSTEMS("systems");

        companion object
    }

    /**
     * Each `value` here equals the constant name, so `name` and `value` give the same text, e.g.
     * "EXPIRED", for as long as the two are kept identical.
     */
    @Keep
    enum class QRStatus(val value: String) {
        SUCCESS("SUCCESS"),
        FAIL("FAIL"),
        EXPIRED("EXPIRED")
    }

    /**
     * Upper-case values matching the names, as in QRStatus; SUCCESS exists in both enums as two
     * constants of different types, so they are not equal to each other.
     */
    @Keep
    enum class QRPromptPayPaymentStatus(val value: String) {
        SUCCESS("SUCCESS"),
        UNPAID("UNPAID"),
        ERROR("ERROR")
    }

    /**
     * Values equal the constant names, "GP" and "NONE", so `name` and `value` agree.
     */
    @Keep
    enum class BusinessModelType(val value: String) {
        GP("GP"),
        NONE("NONE");

        companion object
    }

    /**
     * Each value is the lowercase form of its constant name; reading `name` instead gives the
     * uppercase form.
     */
    @Keep
    enum class ComponentProviderType(val value: String) {
        WONGNAI("wongnai"),
        ELMEDEX("elmedex")
    }

    /**
     * Values are lowercase, "group" and "single"; this enum is a different type from the
     * ParamKey.ORDER_TYPE constant, whose string is "orderType".
     */
    @Keep
    enum class OrderType(val value: String) {
        GROUP("group"),
        SINGLE("single")
    }

    /**
     * Values equal the constant names, e.g. "SINGLE_BANNER".
     */
    @Keep
    enum class DesignType(val value: String) {
        SYSTEM_BANNER("SYSTEM_BANNER"),
        SINGLE_BANNER("SINGLE_BANNER")
    }

    /**
     * Values are lowercase, "carousel", "grid" and "list", while `name` gives the uppercase forms.
     */
    @Keep
    enum class ControlType(val value: String) {
        CAROUSEL("carousel"),
        GRID("grid"),
        LIST("list")
    }

    @Keep
    enum class ComponentType(val value: String) {
        ADS("ads"),
        GENERIC("generic");

        companion object {
            /**
             * Returns the String, not a ComponentType: resolveType(true) gives "ads" and
             * resolveType(false) gives "generic", with no third result.
             */
            fun resolveType(
                isAds: Boolean,
            ) = if (isAds) ADS.value else GENERIC.value
        }
    }

    /**
     * Each value is read from the `default` property of the TSImpressionSection constant with the
     * same name when this enum is first initialized, so the strings are defined there; renaming or
     * removing one of those constants breaks compilation here.
     */
    enum class SearchImpressionSection(val value: String) {
        MANUAL_SEARCH(TSImpressionSection.MANUAL_SEARCH.default),
        RECENT_SEARCH(TSImpressionSection.RECENT_SEARCH.default),
        TRENDING_SEARCH(TSImpressionSection.TRENDING_SEARCH.default),
        SUGGESTED_SEARCH(TSImpressionSection.SUGGESTED_SEARCH.default),
        PREDICTIVE_SEARCH(TSImpressionSection.PREDICTIVE_SEARCH.default)
    }

    /**
     * Values are camelCase strings, so OPEN_GROUP gives "openGroup" through `value` and
     * "OPEN_GROUP" through toString.
     */
    @Keep
    enum class FilterActionType(val value: String) {
        SELECT("select"),
        UNSELECT("unselect"),
        OPEN_GROUP("openGroup")
    }

    /**
     * Values are snake_case: SWIPE_RIGHT gives "swipe_right" through `value`, while its toString
     * gives "SWIPE_RIGHT".
     */
    @Keep
    enum class DeleteActionType(val value: String) {
        TAP("tap"),
        SWIPE_RIGHT("swipe_right"),
        SWIPE_LEFT("swipe_left")
    }
}
