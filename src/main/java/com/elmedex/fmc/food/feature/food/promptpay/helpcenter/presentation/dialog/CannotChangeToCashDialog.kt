/*
 * Non-cancelable single-button dialog whose title, description and button label come from a
 * UiModel passed in its arguments under ARGS_UI_MODEL. It reports to the parent fragment manager
 * under the result key "CannotChangeToCashDialog". When its view is created it sends
 * IS_VIEW_CREATED, and on a primary click it sends IS_PRIMARY_BUTTON_CLICK. Both results carry the
 * REQUEST_CODE argument plus resultExtras, so one listener can tell which caller and which event
 * fired. The secondary button sends nothing.
 */
package com.elmedex.fmc.food.feature.food.promptpay.helpcenter.presentation.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import com.linecorp.linemanth.android.base.data.model.core.error.ButtonAction
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialog
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialogState

internal class CannotChangeToCashDialog : ElmeDexDialog() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt gives 0 when arguments exist but lack the key, and the safe call gives
        // null only when there are no arguments.
        val requestCode = arguments?.getInt("REQUEST_CODE")
        // resultExtras are merged last, so a key of the same name in them overwrites REQUEST_CODE
        // or the event flag.
        parentFragmentManager.setFragmentResult(
            "CannotChangeToCashDialog",
            bundleOf(
                "REQUEST_CODE" to requestCode,
                "IS_VIEW_CREATED" to true
            ).also { it.putAll(resultExtras) }
        )
    }

    /**
     * Yields null when ARGS_UI_MODEL is absent. A model with no button, or a button with null
     * text, gets an empty primary label rather than a missing button.
     */
    override fun createUiState(): ElmeDexDialog.UiState? =
        arguments?.getParcelable<UiModel>("ARGS_UI_MODEL")?.let {
            ElmeDexDialogState.Builder().apply { isCancelable = false }
                .title(it.title)
                .description(it.description)
                .primaryButton(it.primaryButton?.text.orEmpty(), true)
                .build()
        }

    override fun onPrimaryButtonClick() {
        val requestCode = arguments?.getInt("REQUEST_CODE")
        parentFragmentManager.setFragmentResult(
            "CannotChangeToCashDialog",
            bundleOf(
                "REQUEST_CODE" to requestCode,
                "IS_PRIMARY_BUTTON_CLICK" to true
            ).also { it.putAll(resultExtras) }
        )
    }

    override fun onSecondaryButtonClick() {
        /* no-op */
    }

    /**
     * Parcelable payload for the dialog content. equals and hashCode cover all three fields, and a
     * null primaryButton counts as 0 in the hash.
     */
    class UiModel(
        val primaryButton: ButtonAction?,
        val title: String,
        val description: String
    ) : Parcelable {
        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int = ZERO

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiModel) return false

            if (title != other.title) return false
            if (description != other.description) return false
            if (primaryButton != other.primaryButton) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (primaryButton?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "UiModel(title=$title, description=$description, primaryButton=$primaryButton)"

        /**
         * The write order of title, description, then primaryButton must match the read order in
         * createFromParcel, or fields come back swapped.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(description)
            out.writeParcelable(primaryButton, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiModel> = object : Parcelable.Creator<UiModel> {
                // readString()!! throws NullPointerException if a null title or description was
                // written, which the non-null constructor types prevent for models built in
                // Kotlin.
                override fun createFromParcel(parcel: Parcel): UiModel = UiModel(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    primaryButton = parcel.readParcelable(UiModel::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<UiModel?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
