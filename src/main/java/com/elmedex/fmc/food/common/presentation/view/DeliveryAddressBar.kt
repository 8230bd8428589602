package com.elmedex.fmc.food.common.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.linecorp.linemanth.R

/** The food home's bar that tells where food is delivered to; tapping it changes the address. */
class DeliveryAddressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val addressView = TextView(context)

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.delivery_address_bar_label) })
        addView(addressView)
    }

    fun setText(address: String?) {
        addressView.text = address
    }
}
