package com.elmedex.linemanshared.feature.map.ui

/**
 * The map sheet on devices with Huawei's map services instead of Google's. The app's map view
 * stand-in draws for either service, so it shows the same sheet.
 */
class SecondaryBottomSheetFragment : BottomSheetFragment() {
    companion object {
        fun newInstance(listener: MapFragmentListener, address: RouteModel?, label: String?) =
            SecondaryBottomSheetFragment().init(listener, address, label)
    }
}
