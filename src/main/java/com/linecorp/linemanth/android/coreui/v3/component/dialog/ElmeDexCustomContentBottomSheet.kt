/*
 * Shows a material bottom sheet whose body is a layout the subclass names and binds. onCreateView
 * inflates that layout into the sheet's single stub, and onViewCreated applies the subclass state
 * to the sheet's drag behavior.
 */
package com.linecorp.linemanth.android.coreui.v3.component.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmedex.coreui.databinding.LmdsV3ViewgroupBottomSheetCustomContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

/** Bottom sheet that shows only the subclass's layout ([layoutId], bound in [bindContentView]). */
abstract class ElmeDexCustomContentBottomSheet : BottomSheetDialogFragment() {
    abstract val uiState: UiState

    abstract val layoutId: Int

    abstract fun bindContentView(rootView: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LmdsV3ViewgroupBottomSheetCustomContentBinding.inflate(inflater)
        // Set before inflate, which swaps the stub for the layout and hands its root to the
        // subclass.
        binding.viewStubContent.layoutResource = layoutId
        bindContentView(binding.viewStubContent.inflate())
        return binding.root
    }

    /**
     * Runs after onCreateDialog has built the dialog, so its behavior exists here. With the
     * default state the sheet cannot be dragged, and a dialog of another type is left as it is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = uiState.showDragHandle
    }

    /** [showDragHandle]: the sheet can be dragged down to close it. */
    @Parcelize
    data class UiState(val showDragHandle: Boolean = false) : Parcelable
}
