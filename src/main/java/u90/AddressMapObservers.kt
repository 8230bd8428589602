package u90

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.addressmap.AddressBookMapV2Fragment
import com.elmedex.linemanshared.feature.addressbook.selection.search.presenter.AddressBookSearchActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** The pin's place under the map; "(edited)" beside it when the user edited it. */
internal class AddressObserver(private val fragment: AddressBookMapV2Fragment) : Observer<GeoAddress> {
    override fun onChanged(value: GeoAddress) {
        fragment.binding.addressText.text = value.address.orEmpty()
        fragment.binding.editText.isVisible = fragment.getPresenter().isEdited
    }
}

internal class LoadingObserver(private val fragment: AddressBookMapV2Fragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = fragment.setLoading(value)
}

internal class ErrorObserver(private val fragment: AddressBookMapV2Fragment) : Observer<String> {
    override fun onChanged(value: String) {
        (fragment.activity as? BaseActivity)?.showSnackbarMessage(value)
    }
}

/** Moves the map's camera to the place asked for. */
internal class CameraTargetObserver(private val fragment: AddressBookMapV2Fragment) : Observer<LatLng> {
    override fun onChanged(value: LatLng) {
        fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(value, 17f))
    }
}

/** Hands the confirmed place back to the screen that opened the map (as extra_geo_address) and closes the map. */
internal class ConfirmedAddressObserver(private val fragment: AddressBookMapV2Fragment) : Observer<GeoAddress> {
    override fun onChanged(value: GeoAddress) {
        val activity = fragment.activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_geo_address", value))
        activity.finish()
    }
}

/** Opens the place search for the map's service; its pick comes back to the fragment's result launcher. */
internal class OpenSearchObserver(private val fragment: AddressBookMapV2Fragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        val data = fragment.getAddressBookMapData()
        fragment.activityResultLauncher.launch(
            Intent(fragment.requireContext(), AddressBookSearchActivity::class.java)
                .putExtra("extra_service", data.service?.value)
                .putExtra("extra_trip_ref_id", data.tripRefId),
        )
    }
}
