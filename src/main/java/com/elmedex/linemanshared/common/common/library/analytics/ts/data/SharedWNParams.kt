/*
 * Groups string values for view params, tab types and component sources. None of these enums
 * override toString, so callers must read value, because plain conversion gives the entry name.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.data

class SharedWNParams {
    enum class ViewParam(val value: String) {
        VIEW_SECTION("section"),
        COLLECTION_EID("collectionEid")
    }

    enum class TabType(val value: String) {
        TRENDING("trending"),
        WONGNAI_TAB("wongnai_tab"),
        COLLECTION("collection"),
        DEFAULT("")
    }

    enum class ComponentSource(val value: String) {
        LISTING_ADS("listingAds"),
        BUSINESS_ORGANIC("businessOrganic"),
        SUBMIT_ORDER_BUTTON("submitOrderButton");

        companion object {
            /**
             * true gives "listingAds" and false gives "businessOrganic". SUBMIT_ORDER_BUTTON is
             * never returned here.
             */
            fun getValueFor(isAds: Boolean) = if(isAds) LISTING_ADS.value else BUSINESS_ORGANIC.value
        }
    }
}
