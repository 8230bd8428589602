package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.error

import android.os.Bundle
import androidx.navigation.NavArgs

/** The verified-phone error page's argument (cart_summary_graph): the error code the order was refused with. */
data class ErrorVerifiedPhoneNumberFragmentArgs(val errorCode: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ErrorVerifiedPhoneNumberFragmentArgs(bundle.getString("errorCode"))
    }
}
