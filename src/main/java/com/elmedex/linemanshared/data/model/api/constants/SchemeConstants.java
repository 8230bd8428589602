/*
 * String and int constants for scheme links: host names, two int codes, and the query parameter
 * names read from a link's query.
 */
package com.elmedex.linemanshared.data.model.api.constants;

public class SchemeConstants {

    /**
     * Compared against the host part of a scheme link.
     */
    public static final String HOST_LINE_OA_APP = "app";
    public static final String HOST_LINE_OA_CUSTOMER_SUPPORT = "cs";

    /**
     * Plain int codes, with no lookup or range defined here.
     */
    public static final int ORDER_DETAIL_GRAPH = 7;
    public static final int PRICE_CHANGE_E_PAYMENT = 10;


    /*
     * Query parameter names read from scheme links
     */
    public static final String SCHEME_PARAM_COUPON = "coupon";

    public static final String SCHEME_PARAM_CLOUD_KITCHEN_ID = "cloudKitchenId";
    public static final String SCHEME_PARAM_KITCHEN_ID = "kitchenId";
    public static final String SCHEME_PARAM_ITEM_KEYWORD = "item_keyword";
    public static final String SCHEME_PARAM_ITEM_MEMO = "item_memo";

    /**
     * Chain ids have two parameter names, "chain" and "ids", so a reader of either link form must
     * pick the matching key.
     */
    public static final String SCHEME_PARAM_CHAIN_IDS = "chain";
    public static final String SCHEME_PARAM_APPLINK_CHAIN_IDS = "ids";

    public static final String SCHEME_PARAM_KEYWORD = "keyword";

    /**
     * Keys are case sensitive, so "submenugroup" and "menuGroupName" must be used exactly as
     * written.
     */
    public static final String SCHEME_PARAM_SUB_MENU_GROUP = "submenugroup";
    public static final String SCHEME_PARAM_MENU_GROUP = "menugroup";
    public static final String SCHEME_PARAM_MENU_GROUP_NAME = "menuGroupName";

    public static final String SCHEME_PARAM_TITLE = "title";
}
