/*
 * Lists the inquiry type keys and maps a zero-based position to one of them through getType.
 */
package com.elmedex.linemanshared.data.model.api.constants;

public class CustomerSupportConstants {
    public static final String LINE_LOGIN = "cs_inquiries_login";
    public static final String ACCOUNT_SUSPENDED = "cs_inquiries_account_suspended";
    public static final String ACCOUNT_DELETE = "cs_inquiries_account_delete";
    public static final String FEE_CHARGES = "cs_inquiries_fee_charges";
    public static final String PAYMENT_METHODS = "cs_inquiries_payment_methods";
    public static final String PRODUCT_DAMAGE = "cs_inquiries_product_damage";
    public static final String MIS_DELIVERY = "cs_inquiries_misdelivery";
    public static final String CANCELLED_ORDER = "cs_inquiries_cancelled_order";
    public static final String QUALITY_DELIVERY = "cs_inquiries_quality_delivery";
    public static final String QUALITY_SERVICE = "cs_inquiries_quality_service";
    public static final String SUGGESTION = "cs_inquiries_suggestion";
    public static final String PARTNER = "cs_inquiries_parter";
    public static final String OTHER = "cs_inquiries_other";

    /**
     * Position is an index into the inquiry types in case order: 0 gives LINE_LOGIN, 5 gives
     * PRODUCT_DAMAGE and 12 gives OTHER. The mapping is fixed by the order of the cases, so
     * inserting a type in the middle shifts every later key, and every source of positions must
     * change with it.
     */
    public static String getType(int position) {
        switch (position) {
            case 0:
                return LINE_LOGIN;
            case 1:
                return ACCOUNT_SUSPENDED;
            case 2:
                return ACCOUNT_DELETE;
            case 3:
                return FEE_CHARGES;
            case 4:
                return PAYMENT_METHODS;
            case 5:
                return PRODUCT_DAMAGE;
            case 6:
                return MIS_DELIVERY;
            case 7:
                return CANCELLED_ORDER;
            case 8:
                return QUALITY_DELIVERY;
            case 9:
                return QUALITY_SERVICE;
            case 10:
                return SUGGESTION;
            case 11:
                return PARTNER;
            case 12:
                return OTHER;
            // A negative position or one above 12 yields an empty string, never null, so callers
            // should check for that rather than for null.
            default:
                return "";
        }
    }
}
