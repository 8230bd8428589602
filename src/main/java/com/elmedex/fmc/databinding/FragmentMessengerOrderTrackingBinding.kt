/*
 * Wraps the courier order-tracking screen. inflate creates the layout with no parent, and the
 * constructor then resolves each view once, in declaration order, through findViewById. The
 * order-info and driver-info sections go to the nested Info and DriverInfo bindings, which look up
 * their own children only inside the section view they receive. Every property has a non-null
 * declared type, so a missing id makes the binding fail while it is being built rather than later.
 */
package com.elmedex.fmc.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elmedex.fmc.messenger.feature.order.tracking.presentation.view.MessengerOrderTrackingOverlayView
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView
import com.linecorp.linemanth.R

/** Views of the courier tracking screen (fragment_messenger_order_tracking) and of its included sections. */
class FragmentMessengerOrderTrackingBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val toolbarMessengerOrderTracking: ElmedexToolbar = rootView.findViewById(R.id.toolbar_messenger_order_tracking)
    /**
     * The section root must be a ConstraintLayout because that is Info's parameter type;
     * DriverInfo below needs a LinearLayout instead.
     */
    val includeMessengerOrderTrackingInfo = Info(rootView.findViewById(R.id.include_messenger_order_tracking_info))
    val includeMessengerOrderTrackingDriverInfo = DriverInfo(rootView.findViewById(R.id.include_messenger_order_tracking_driver_info))
    val viewMessengerOrderTrackingOverlay: MessengerOrderTrackingOverlayView = rootView.findViewById(R.id.view_messenger_order_tracking_overlay)
    val linemanorderratingviewMessengerOrderTrackingRating: ElmedexOrderRatingView =
        rootView.findViewById(R.id.linemanorderratingview_messenger_order_tracking_rating)
    val imageviewMessengerOrderTrackingCurrentLocation: ImageView = rootView.findViewById(R.id.imageview_messenger_order_tracking_current_location)

    /**
     * Returns the constructor's root typed as ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The order's number, price, status and its two stops. */
    class Info(private val root: ConstraintLayout) : ViewBinding {
        /**
         * The same view that getRoot() returns, exposed again under a layout-specific name.
         */
        val rootviewMessengerOrderTrackingInfo: ConstraintLayout = root
        val textviewMessengerOrderTrackingInfoOrderNo: TextView = root.findViewById(R.id.textview_messenger_order_tracking_info_order_no)
        val textviewMessengerOrderTrackingInfoPrice: TextView = root.findViewById(R.id.textview_messenger_order_tracking_info_price)
        val textviewMessengerOrderTrackingInfoStatus: TextView = root.findViewById(R.id.textview_messenger_order_tracking_info_status)
        val layoutMessengerOrderTrackingInfoAddress: LinearLayout = root.findViewById(R.id.layout_messenger_order_tracking_info_address)
        val textviewMessengerOrderTrackingLocationOrigin: TextView = root.findViewById(R.id.textview_messenger_order_tracking_location_origin)
        val textviewMessengerOrderTrackingLocationDestination: TextView = root.findViewById(R.id.textview_messenger_order_tracking_location_destination)
        override fun getRoot(): View = root
    }

    /** The driver's photo, name, plate and call button. */
    class DriverInfo(private val root: LinearLayout) : ViewBinding {
        val rootviewMessengerOrderTrackingDriverInfo: LinearLayout = root
        val imageviewMessengerOrderTrackingDriverInfo: ImageView = root.findViewById(R.id.imageview_messenger_order_tracking_driver_info)
        val textviewMessengerOrderTrackingDriverInfoName: TextView = root.findViewById(R.id.textview_messenger_order_tracking_driver_info_name)
        val textviewMessengerOrderTrackingDriverInfoDescription: TextView = root.findViewById(R.id.textview_messenger_order_tracking_driver_info_description)
        val imageviewMessengerOrderTrackingDriverInfoPhone: ImageView = root.findViewById(R.id.imageview_messenger_order_tracking_driver_info_phone)
        override fun getRoot(): View = root
    }

    companion object {
        /**
         * With a null parent, the root's XML layout params are not applied and nothing is
         * attached, so the caller must add getRoot() to a container. The cast requires the
         * layout's root to be a ConstraintLayout.
         */
        fun inflate(inflater: LayoutInflater): FragmentMessengerOrderTrackingBinding =
            FragmentMessengerOrderTrackingBinding(inflater.inflate(R.layout.fragment_messenger_order_tracking, null, false) as ConstraintLayout)
    }
}
