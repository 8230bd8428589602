/*
 * Inflates the OTP sheet's layout and wraps the four views it needs in a Binding that the fragment
 * holds. binding is set only inside onCreateView, so code that reaches it before the first view is
 * created fails with an uninitialized-property error. Each new view creation replaces binding with
 * one bound to the new root.
 */
package com.elmedex.fmc.food.feature.food.summary.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.linecorp.linemanth.R

/** The sheet that checks the customer's phone number with a one-time code before the order. */
class VerifyOtpBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's views. */
    class Binding(root: View) {
        /**
         * Each lookup runs once, when the Binding is constructed. If the root lacks one of these
         * ids, the non-null field fails at construction instead of at first use.
         */
        val viewSnackbarContainer: ViewGroup = root.findViewById(R.id.view_snackbar_container)
        val textViewOtpHint: TextView = root.findViewById(R.id.text_view_otp_hint)
        val textViewOtpDescription: TextView = root.findViewById(R.id.text_view_otp_description)
        val cardViewOtp: MaterialCardView = root.findViewById(R.id.card_view_otp)
    }

    /**
     * Reassigned on every onCreateView, so after the view is recreated it points at the current
     * views.
     */
    lateinit var binding: Binding

    /**
     * attachToRoot is false because the dialog fragment adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_food_summary_verify_otp, container, false).also { binding = Binding(it) }
}
