/*
 * Defines the three tip actions, add, edit and cancel, each paired with a fixed lowercase string
 * in apiValue.
 */
package com.linecorp.linemanth.android.feature.promptpay.common.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets the action be put straight into a Bundle or Intent.
 */
@Parcelize
enum class QRPromptPayTipAction(val apiValue: String) : Parcelable {
    ADD_TIP("add_tip"), EDIT_TIP("edit_tip"), CANCEL_TIP("cancel_tip")
}
