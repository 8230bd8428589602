/*
 * Parcelable list entry holding an id, optional text and a mutable checked flag.
 */
package com.elmedex.linemanshared.common.view.linemandls.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListPickerItem(
    val id: String,
    val text: String?,
    var isChecked: Boolean
) : Parcelable
