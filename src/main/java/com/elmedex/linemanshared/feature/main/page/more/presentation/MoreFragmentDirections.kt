/*
 * Holds the navigation actions available from moreFragment as NavDirections objects to pass to a
 * NavController. Each companion function maps to one action id. Only the sub-action pop-up carries
 * an argument; every other action is an ActionOnlyNavDirections with no arguments.
 */
package com.elmedex.linemanshared.feature.main.page.more.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.linecorp.linemanth.R
import java.io.Serializable

/** Safe Args directions of moreFragment (navgraph_main), in the form the plugin generates. */
class MoreFragmentDirections private constructor() {

    /**
     * Being a data class, two directions with equal data are equal.
     */
    private data class ActionMoreToSubActionPopUp(val data: SubActionPopUpModel) : NavDirections {
        override fun getActionId(): Int = R.id.action_more_to_subActionPopUp

        /**
         * Builds the argument bundle each time navigation asks for it.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is checked first; SubActionPopUpModel is a @Parcelize Parcelable, so
                // this branch is the one taken.
                if (Parcelable::class.java.isAssignableFrom(SubActionPopUpModel::class.java)) {
                    // Stored under "data", the argument's name in the graph.
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SubActionPopUpModel::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Raised at navigation time, not at construction, for a type that is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(SubActionPopUpModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
        }
    }

    companion object {
        /**
         * Callers see only NavDirections; the concrete class stays private.
         */
        fun actionMoreToSubActionPopUp(data: SubActionPopUpModel): NavDirections = ActionMoreToSubActionPopUp(data)

        /**
         * ActionOnlyNavDirections gives an empty argument bundle, so the target screen gets only
         * its declared defaults.
         */
        fun actionMoreFragmentToMoreProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_moreProfileFragment)

        fun actionMoreFragmentToMoreProfileEditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_moreProfileEditFragment)

        fun actionMoreFragmentToMoreChangePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_moreChangePasswordFragment)

        fun actionMoreFragmentToVerifyEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_verifyEmailFragment)

        fun actionMoreFragmentToAddressBookFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_addressBookFragment)

        fun actionMoreFragmentToPaymentFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_paymentFragment)

        fun actionMoreFragmentToMyRiderFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_myRiderFragment)

        fun actionMoreFragmentToReferralFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_referralFragment)

        fun actionMoreFragmentToMorePromotionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_morePromotionFragment)

        fun actionMoreFragmentToNotificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_notificationFragment)

        fun actionMoreFragmentToDownloadDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_downloadDialog)

        /**
         * Unlike the others, this action's id starts with action_more_ rather than
         * action_moreFragment_.
         */
        fun actionMoreToChangeLanguage(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_to_changeLanguage)

        fun actionMoreFragmentToLogoutDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_logoutDialog)

        /**
         * Navigates by action id, even though the target is an activity.
         */
        fun actionMoreFragmentToSettingActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_settingActivity)
    }
}
