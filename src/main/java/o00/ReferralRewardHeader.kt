/*
 * Fills the referral reward dialog's header by loading imageUrl into its header ImageView, so the
 * view handed to bind must contain that ImageView.
 */
package o00

import android.view.View
import android.widget.ImageView
import com.elmedex.linemanshared.utils.ImageLoader2
import com.linecorp.linemanth.R
import z70.ReferralDialog

/** The reward dialog's header: the reward's picture. */
class ReferralRewardHeader(private val imageUrl: String) : ReferralDialog.HeaderContent {
    override fun bind(view: View) {
        ImageLoader2.with(view.context, imageUrl).into(view.findViewById<ImageView>(R.id.imgUserReferralInviteeRewardHeader))
    }
}
