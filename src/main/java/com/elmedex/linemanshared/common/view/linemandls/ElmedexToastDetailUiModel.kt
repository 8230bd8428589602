/*
 * Holds the content of a toast's detail as a Parcelable UI model; every field is nullable, and
 * @Parcelize generates the parceling.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ElmedexToastDetailUiModel(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    @DrawableRes val imageDrawable: Int?,
    val buttonText: String?,
    val deeplink: String?,
): Parcelable
