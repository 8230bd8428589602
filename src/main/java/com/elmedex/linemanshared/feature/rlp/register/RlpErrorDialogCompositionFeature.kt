package com.elmedex.linemanshared.feature.rlp.register

import android.view.View
import androidx.lifecycle.LifecycleObserver

import com.elmedex.linemanshared.data.error.EPaymentErrorModel

import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.base.BaseFragment

/**
 * One of the startFeature overloads must run first, because the other members rely on the host,
 * view model and fragment manager set there.
 */
interface RlpErrorDialogCompositionFeature : LifecycleObserver {

    val view: View?

    /**
     * Handles the specified deeplink for the given screen.
     *
     * @param deeplink The specified deeplink app.
     * @param screen The specified RLP Register screen.
     */
    fun handleRlpDeeplink(
        deeplink: String?,
        screen: RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen,
    )

    /**
     * Stores the screen and total price, then processes the specified RLP error model.
     *
     * @param rlpErrorModel The type of RLP error model.
     * @param totalPrice Total price of an order.
     * @param screen The specified RLP Register screen.
     */
    fun handleRlpError(
        rlpErrorModel: EPaymentErrorModel.RlpErrorModel?,
        totalPrice: Float?,
        screen: RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen,
    )

    /**
     * Check if there is currently a dialog shown by this feature.
     */
    fun isShowingDialog(): Boolean

    /**
     * Listens to error pop up events, used when retrying the registration from the dialog.
     *
     * @param errorPopupListener listen to error popup event dialog.
     */
    fun observeRlpErrorPopup(
        errorPopupListener: ((requestCode: Int) -> Unit)?,
    )

    /**
     * Listens to RLP registration events.
     *
     * @param onRegisterSuccess Listen to RLP registration success.
     * @param registrationCode Registration code used when registering.
     */
    fun observeRlpRegistration(
        onRegisterSuccess: (requestCode: Int) -> Unit,
        registrationCode: String?,
    )

    /**
     * Proceed with the RLP registration.
     *
     * @param screen The specified RLP Register screen.
     * @param requestCode The request code of RLP Registration.
     */
    fun requestRlpRegister(
        screen: RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen,
        requestCode: Int,
    )

    /**
     * Start the launching process of this feature.
     *
     * @param baseFragment The fragment hosting this feature.
     */
    fun startFeature(baseFragment: BaseFragment)

    /**
     * Start the launching process of this feature.
     *
     * @param activity The activity hosting this feature.
     */
    fun startFeature(activity: BaseActivity)

    /**
     * Request codes passed back to the popup and registration listeners; REQUEST_UNDEFINED is
     * reported until requestRlpRegister stores a code.
     */
    companion object {
        const val REQUEST_UNDEFINED = -1
        const val REQUEST_CODE_LINE_POINT = 1
        const val REQUEST_CODE_CONNECT_TO_LINE_PAY = 2
    }
}
