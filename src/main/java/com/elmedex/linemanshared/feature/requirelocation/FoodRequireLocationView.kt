/*
 * Turns a FoodRequireLocationViewModel's events into actions on an activity: opening location or
 * app settings, going to the require-location screen, and showing dialogs. observeViewModel
 * registers the observers, and the instance keeps the last dialog it showed so that a newer one
 * replaces it. When this object is added to a Lifecycle, onStop dismisses that dialog.
 */
package com.elmedex.linemanshared.feature.requirelocation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.elmedex.base.presentation.extension.dismissDialog
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.utils.PhoneUtils

class FoodRequireLocationView : LifecycleObserver {

    /**
     * Last dialog shown from showDialogEvent; null until the first one.
     */
    private var dialogFragment: ElmedexDialog? = null

    fun observeViewModel(
            activity: BaseActivity,
            viewModel: FoodRequireLocationViewModel,
            onNavigateToRequireLocation: (() -> Unit)? = null
    ) {
        activity.observeEvent(viewModel.openLocationSettingEvent()) {
            PhoneUtils.openLocationSetting(activity)
        }

        activity.observeEvent(viewModel.openAppSettingEvent()) {
            PhoneUtils.openAppSetting(activity)
        }

        activity.observeEvent(viewModel.navigateToRequireLocationEvent()) {
            // A supplied callback takes precedence and skips the default navigation, so the
            // event's location fields are unused.
            if (onNavigateToRequireLocation != null) {
                onNavigateToRequireLocation()
            } else {
                activity.navigationController.navigateFoodRequireLocation(
                        activity,
                        it.latitude,
                        it.longitude,
                        it.addressDetail,
                        it.addressName,
                        it.address,
                        activity.getString(R.string.require_location_title)
                )
            }
        }

        activity.observeEvent(viewModel.showDialogEvent()) {
            // Dismissing the previous dialog first keeps at most one dialog from this view open.
            dialogFragment?.dismissDialog()
            dialogFragment = activity.showDialogUiModel(it)
        }
    }

    /**
     * Runs only when this object is registered as a Lifecycle observer; the reference is kept
     * after dismissal.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        dialogFragment?.dismissDialog()
    }
}
