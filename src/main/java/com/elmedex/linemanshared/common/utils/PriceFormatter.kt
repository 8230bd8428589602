package com.elmedex.linemanshared.common.utils

import android.content.Context
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Price text. Cash is paid in whole baht, so a cash price is rounded up to the baht; other
 * payment methods show up to two decimals.
 */
object PriceFormatter {

    private fun formatter(pattern: String) = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))

    @JvmStatic
    fun format(value: Number?): String = formatter("#,##0.##").format(value?.toDouble() ?: 0.0)

    /** An order's price. */
    @JvmStatic
    fun format(order: com.elmedex.linemanshared.data.model.api.order.OrderData?): String = format(order?.price)

    /** What the driver paid for an order's goods (its price check), as text. */
    @JvmStatic
    fun foodPrice(order: com.elmedex.linemanshared.data.model.api.order.OrderData): String =
        format(order.transactions?.priceChecking?.helpBuyAmount ?: 0f)

    /** An order's delivery fee, as text. */
    @JvmStatic
    fun feePrice(order: com.elmedex.linemanshared.data.model.api.order.OrderData): String = format(order.price)

    /** The goods and the delivery fee together, as text. */
    @JvmStatic
    fun totalPrice(order: com.elmedex.linemanshared.data.model.api.order.OrderData): String =
        format((order.transactions?.priceChecking?.helpBuyAmount ?: 0f) + order.price)

    /** The price the user pays, as text: cash is rounded up to whole baht. */
    @JvmStatic
    fun getActualTotalPrice(paymentMethod: PaymentMethodType?, price: Float?): String =
        format(calculateActualPrice(paymentMethod, price ?: 0f))

    /** What the user pays for an order (goods bought for them and the delivery fee), as the payment method rounds it. */
    @JvmStatic
    fun getActualTotalPrice(order: com.elmedex.linemanshared.data.model.api.order.OrderData): String =
        getActualTotalPrice(order.paymentMethod, (order.transactions?.priceChecking?.helpBuyAmount ?: 0f) + order.price)

    @JvmStatic
    fun calculateActualPrice(paymentMethod: PaymentMethodType?, price: Float): Float =
        if (paymentMethod == null || paymentMethod == PaymentMethodType.CASH) {
            BigDecimal(price.toDouble()).setScale(0, RoundingMode.CEILING).toFloat()
        } else {
            BigDecimal(price.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
        }

    @JvmStatic
    fun format(paymentMethod: PaymentMethodType?, price: Number?): String =
        format(calculateActualPrice(paymentMethod, price?.toFloat() ?: 0f))

    @JvmStatic
    fun formatPrice(paymentMethod: PaymentMethodType?, price: Number?): String = format(paymentMethod, price)

    /** Price text in the given decimal mode (whole numbers are rounded). */
    @JvmStatic
    fun format(value: Number?, context: Context, mode: DecimalMode): String {
        val price = value?.toDouble() ?: 0.0
        return when (mode) {
            DecimalMode.WHOLE -> formatter("#,##0").format(price)
            DecimalMode.DECIMAL_2_PLACES -> formatter("#,##0.00").format(price)
            DecimalMode.ANY_OR_DECIMAL_2_PLACES -> formatter(if (price % 1.0 == 0.0) "#,##0" else "#,##0.00").format(price)
        }
    }

    /** Reads price text such as "1,250.50"; anything unreadable is 0. */
    @JvmStatic
    fun parsePrice(price: String?): Float = price?.replace(",", "")?.trim()?.toFloatOrNull() ?: 0f
}
