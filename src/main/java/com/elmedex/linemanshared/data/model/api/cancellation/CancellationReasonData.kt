package com.elmedex.linemanshared.data.model.api.cancellation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One reason the user can give for cancelling an order: its code and the text shown. */
@Parcelize
class CancellationReasonData(
    @SerializedName("code") var code: String? = null,
    @SerializedName("description") var description: String? = null,
) : Parcelable
