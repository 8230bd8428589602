/*
 * Keeps one nullable string in a Kotpref-backed preferences file, written by saveValueLazyPage and
 * read back by getValueLazyPage2.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.local

import android.content.Context

import com.chibatching.kotpref.KotprefModel

class FoodPageLazyCacheDao(context: Context) :
    KotprefModel(context) {

    /**
     * Delegated to Kotpref, so every assignment goes to the "food_lazy_page" preferences file.
     */
    private var valueLazyPage: String? by nullableStringPref()

    fun saveValueLazyPage(s: String?) {
        valueLazyPage = s
    }

    fun getValueLazyPage2(): String? {
        return valueLazyPage
    }

    // Name of the preferences file backing this cache
    override val kotprefName: String
        get() = "food_lazy_page"
}
