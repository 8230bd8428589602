/*
 * Shows one text row per franchise brand near the current delivery address. The view starts as an
 * empty vertical layout. onViewCreated asks the franchise data source on the IO scheduler and adds
 * rows on the main thread. It keeps the subscription so that onDestroyView can dispose of it.
 */
package com.elmedex.fmc.food.feature.food.main.franchise.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.fmc.food.feature.food.main.franchise.data.FranchiseSectionRemoteDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.zalralia.elmedex.view.food.franchise.FranchiseMapActivity
import net.zalralia.elmedex.view.food.franchise.FranchiseMapNavigator
import org.koin.android.ext.android.inject

/** The food home's franchise section: the brands around the delivery address; a tap picks the point their branch delivers to. */
class FranchiseFragment : Fragment() {

    /**
     * Both dependencies come from Koin lazily, on first use in onViewCreated.
     */
    private val dataSource: FranchiseSectionRemoteDataSource by inject()
    private val deliveryInfo: FoodDeliveryInfoRepositoryImpl by inject()
    /**
     * Set in onViewCreated and disposed in onDestroyView. A later onViewCreated replaces it with
     * the new subscription.
     */
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    /** A failed load leaves the section empty. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The address is read once, when the view is made. A later change of address does not
        // reload the section.
        val address = deliveryInfo.currentDeliveryAddress
        loading = dataSource.getAllFranchises(null, address.lat, address.lng)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ brands ->
                brands.forEach { brand ->
                    (view as LinearLayout).addView(TextView(view.context).apply {
                        text = brand.restaurantName
                        setPadding(24, 16, 24, 16)
                        setOnClickListener {
                            // A brand without a restaurant id still gets a row, but tapping it
                            // does nothing. Otherwise the franchise map opens in picker mode for
                            // that id.
                            brand.restaurantId?.let { id -> FranchiseMapNavigator.from(this@FranchiseFragment).open(FranchiseMapActivity.MapMode.PICKER_BASE, id) }
                        }
                    })
                }
            }, {})
    }

    override fun onDestroyView() {
        // Disposing first stops a pending response from adding rows to the view being destroyed.
        loading?.dispose()
        super.onDestroyView()
    }
}
