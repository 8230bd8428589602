/*
 * Hosts the address-book map screen. IntentFactory packs the caller's service, coordinates,
 * address text, delivery mode and flags into extras. onCreate inflates a navigation graph, forces
 * its start destination to the map fragment, and passes the extras unchanged as that destination's
 * arguments. Missing coordinates travel as the text of Double.MIN_VALUE and missing address or
 * memo text as empty strings, so the receiving side must treat those values as absent.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.map.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.elmedex.linemanshared.databinding.ActivityAddressBookMapBinding
import geocode.DeliveryMode
import com.elmedex.linemanshared.common.base.BaseActivity

internal class AddressBookMapActivity : BaseActivity() {
    object IntentFactory {
        fun newIntent(
            service: Service,
            context: Context,
            source: TSClickSource? = null,
            lat: Double? = null,
            lng: Double? = null,
            formatAddress: String? = null,
            geoService: DeliveryMode? = null,
            isFetchRealLocationNeeded: Boolean,
            addressMemo: String? = null,
            tripRefId: String? = null,
        ): Intent {
            return Intent(context, AddressBookMapActivity::class.java).apply {
                putExtra("service", service.value)
                putExtra("extra_click_source", source)
                // Coordinates are sent as strings. A null lat or lng becomes the text of
                // Double.MIN_VALUE, which the map fragment parses back and discards as "no
                // coordinate".
                putExtra("lat", "${lat ?: Double.MIN_VALUE}")
                putExtra("lng", "${lng ?: Double.MIN_VALUE}")
                putExtra("format_address", formatAddress ?: "")
                putExtra("extra_geo_code_service", geoService.toString())
                putExtra("is_fetch_real_location_needed", isFetchRealLocationNeeded)
                putExtra("address_memo", addressMemo ?: "")
                putExtra("trip_ref_id", tripRefId)
            }
        }
    }

    /**
     * Resolved on first use because it reads binding, so it must not be touched before onCreate
     * assigns binding.
     */
    private val navController: NavController by lazy {
        val navHost = supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
        navHost.navController
    }

    private lateinit var binding: ActivityAddressBookMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressBookMapBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val navGraph = navController.navInflater.inflate(R.navigation.navgraph_address_book_map).apply {
            setStartDestination(R.id.addressBookMapV2Fragment)
        }

        // The whole extras bundle becomes the start destination's arguments, so the keys written
        // by newIntent must match the argument names the graph declares.
        navController.setGraph(navGraph, intent?.extras ?: Bundle.EMPTY)
    }
}
