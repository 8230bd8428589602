package com.linecorp.linemanth.android.base.data.model.experiment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An A/B experiment the user is in, and the variant shown. */
@Parcelize
data class ExperimentModel(val name: String? = null, val variant: String? = null) : Parcelable
