/*
 * Defines fixed string values as nested types: a parcelable SearchSection with four preset
 * instances, and a one-entry CollectionType enum.
 */
package com.elmedex.mart.shared.common.analytic

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

internal class MartTSParams {

  @Parcelize
  data class SearchSection(val default: String) : Parcelable {

    /**
     * Any other string still builds a valid SearchSection.
     */
    companion object {
      val MANUAL_SEARCH = SearchSection("manual_search")
      val SUGGESTED_SEARCH = SearchSection("suggested_search")
      val RECENT_SEARCH = SearchSection("recent_search")
      val TRENDING_SEARCH = SearchSection("trending_search")
    }
  }

  @Suppress("EnumNaming", "EnumEntryName")
  enum class CollectionType(val value: String) {
    STORE_LISTING("STORE_LISTING"),
  }
}
