package com.elmedex.taxi.databinding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.ThemedActivity

/** Taxi bindings no built screen uses (the built screens bind these layouts with ButterKnife) inflate their layouts: bind() finds every view it requires, under the root type it declares. */
@RunWith(RobolectricTestRunner::class)
class TaxiBindingsInflateTest {
    private val inflater = LayoutInflater.from(Robolectric.buildActivity(ThemedActivity::class.java).setup().get())

    @Test
    fun everyBindingFindsItsViews() {
        val bindings: List<ViewBinding> = listOf(
            TxDlgTripCancelBinding.inflate(inflater),
            TxLcCellSearchBinding.inflate(inflater),
            TxLcMapFragmentBinding.inflate(inflater),
            TxLcMapMarkerAddressBinding.inflate(inflater),
            TxLcSearchFragmentBinding.inflate(inflater),
            TxSmActivityBinding.inflate(inflater),
            TxSmCellTxPaymentBinding.inflate(inflater),
            TxSmMarkerLayoutBinding.inflate(inflater),
        )
        bindings.forEach { assertNotNull(it.root) }
    }
}
