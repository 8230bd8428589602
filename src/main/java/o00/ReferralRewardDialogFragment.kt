package o00

import android.content.DialogInterface
import n00.ReferralUiModel
import z70.ReferralDialog

/** The reward dialog of a friend's referral code: what the code gave, and whether it was shown and closed. */
class ReferralRewardDialogFragment : ReferralDialog() {

    var uiModel: ReferralUiModel? = null
    var dismissed: Boolean = false
    var shownByMe: Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
    }
}
