/*
 * Shows the outcome of tipping and rating in one alert. However it closes, it signals the
 * activity-scoped RatingTipViewModel that the flow is over.
 */
package ridertip

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elmedex.base.presentation.event.Event
import com.linecorp.linemanth.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Thanks for the tip; says too whether the rating went through (ARGS_IS_RATING_SUCCESS). Closing it ends the rating. */
class TipResultDialogFragment : DialogFragment() {
    private val ratingTipViewModel: RatingTipViewModel by activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing arguments bundle or key reads as false, so the failed-rating text is shown.
        val ratingDone = arguments?.getBoolean("ARGS_IS_RATING_SUCCESS") ?: false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rating_tip_success_title)
            .setMessage(getString(R.string.tip_rider_success_subtitle) + "\n" +
                getString(if (ratingDone) R.string.order_rating_dialog_success_desc else R.string.order_rating_dialog_failed_desc))
            .setPositiveButton(R.string.btn_ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, the OK button included, since that button's null listener
        // just dismisses the dialog.
        ratingTipViewModel.ratingTipEvent.value = Event(Unit)
    }
}
