/*
 * Status strings a promotion can carry: archived, available or draft.
 */
package com.elmedex.linemanshared.data.model.api.constants;

public class PromotionConstants {
    public static final String STATUS_ARCHIVED = "ARCHIVED";
    public static final String STATUS_AVAILABLE = "AVAILABLE";
    public static final String STATUS_DRAFT = "DRAFT";
}
