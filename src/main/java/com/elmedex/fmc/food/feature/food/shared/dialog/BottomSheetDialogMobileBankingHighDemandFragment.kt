/*
 * Shows a high demand bottom sheet for mobile banking, filled from uiModel, and forwards taps to
 * listener. The caller sets uiModel and listener on the fragment before its view is created.
 * onCreateView inflates the layout, copies the banner, texts and button labels from uiModel, and
 * then wires the remark and both buttons to the matching listener callbacks.
 */
package com.elmedex.fmc.food.feature.food.shared.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.base.ButtonAction
import com.elmedex.fmc.databinding.BottomSheetDialogMobileBankingHighDemandFragmentBinding
import highdemand.HighDemandUiModel
import base.BaseBottomSheetDialogFragment
import sheet.SheetConfig
import viewext.setSafeOnClickListener
import imageext.load

class BottomSheetDialogMobileBankingHighDemandFragment : BaseBottomSheetDialogFragment() {

    interface OnMobileBankingHighDemandListener {
        fun onNegativeClicked(action: ButtonAction)
        fun onPositiveClicked(action: ButtonAction)
        fun onRemarkClicked(text: String)
    }

    var listener: OnMobileBankingHighDemandListener? = null
    var uiModel: HighDemandUiModel? = null
    lateinit var binding: BottomSheetDialogMobileBankingHighDemandFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps the sheet from resizing or panning when the soft keyboard appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = BottomSheetDialogMobileBankingHighDemandFragmentBinding.bind(
            inflater.inflate(
                R.layout.bottom_sheet_dialog_mobile_banking_high_demand_fragment,
                container,
                false
            )
        )

        // Runs only if uiModel is non-null when the view is created; this method does not apply a
        // later assignment.
        uiModel?.apply {
            val banner = banner
            binding.ivHighDemandBanner.load(banner.url, 0)
            binding.ivHighDemandBanner.setRatio(banner.ratio)

            binding.titleText.text = title
            binding.descriptionText.text = description
            binding.tvHighDemandRemark.text = remark.text
            // A missing action only empties its button's label here; the button still gets a click
            // listener below.
            binding.btnBottomAlertPositive.text = positiveAction?.text ?: ""
            binding.btnBottomAlertNegative.text = negativeAction?.text ?: ""
        }


        binding.tvHighDemandRemark.setSafeOnClickListener {
            // Without a remark deep link the listener is still called, with an empty string.
            listener?.onRemarkClicked(uiModel?.remark?.deepLink ?: "")
        }

        binding.btnBottomAlertPositive.setSafeOnClickListener {
            // If positiveAction is null the lambda returns early and no callback fires; the
            // negative button below works the same way.
            listener?.onPositiveClicked(uiModel?.positiveAction ?: return@setSafeOnClickListener)
        }

        binding.btnBottomAlertNegative.setSafeOnClickListener {
            listener?.onNegativeClicked(uiModel?.negativeAction ?: return@setSafeOnClickListener)
        }

        return binding.root
    }

    override fun getSheetType(): SheetConfig.SheetType {
        return SheetConfig.SheetType.BOTTOM_SHEET
    }
}
