package com.linecorp.linemanth.android.base.data.model.promptpay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A short note shown in an info bubble: its title and text. */
@Parcelize
data class InfoBubble(val title: String?, val description: String?) : Parcelable
