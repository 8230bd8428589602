/*
 * Shared constant values for banners: one int type code, an availability status string and four
 * sub-type strings.
 */
package com.elmedex.linemanshared.data.model.api.constants;

public class BannerConstants {

    public static final int TYPE_EVENT = 2;

    public static final String STATUS_AVAILABLE = "AVAILABLE";

    public static final String SUB_TYPE_PROMOTION = "PROMOTION";

    public static final String SUB_TYPE_COLLECTION = "COLLECTION";

    public static final String SUB_TYPE_MULTI_PROMOTION = "MULTI_PROMOTION";

    public static final String SUB_TYPE_MENU_ENTRY = "MENU_ENTRY";
}
