/*
 * Shows a bottom sheet built in code from a parcelable model in its arguments: an image, a title
 * and a description stacked vertically. When the sheet goes away, it sets a flag on a view model
 * scoped to the host activity, so the screen behind can react.
 */
package completesheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.common.view.bottomsheet.complete.BottomSheetDialogCompleteUiModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Tells the screen behind the "done" sheet that it was closed. */
class ReviewViewModel : ViewModel() {
    /**
     * Set to true on each dismissal; LiveData's setValue notifies observers even when the value is
     * already true.
     */
    val dismissState = MutableLiveData<Boolean>()
}

/** A sheet that says something is done (or failed): the model in ARGS_UI_MODEL. */
class CompleteBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private val reviewViewModel: ReviewViewModel by activityViewModel()

    /**
     * Read from the arguments on each access; null when there are no arguments or no model under
     * that key.
     */
    private val uiModel: BottomSheetDialogCompleteUiModel?
        get() = arguments?.let { BundleCompat.getParcelable(it, "ARGS_UI_MODEL", BottomSheetDialogCompleteUiModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Without a model, the sheet is an empty layout.
            val model = uiModel ?: return@apply
            addView(ImageView(context).apply { setImageResource(model.imageResId) })
            addView(TextView(context).apply { text = model.title })
            addView(TextView(context).apply { text = model.description })
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        reviewViewModel.dismissState.value = true
    }
}
