/*
 * Plain JVM checks of PriceFormatter and StringUtils, run without the Android test runner.
 */
package com.elmedex.linemanshared.common.utils

import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PriceFormatterTest {

    @Test
    fun cashIsRoundedUpToWholeBahtAndEPaymentKeepsSatang() {
        // Cash rounds up, so 55.25 becomes "56", while RLP keeps "55.25".
        assertEquals("56", PriceFormatter.formatPrice(PaymentMethodType.CASH, 55.25f))
        assertEquals("55.25", PriceFormatter.formatPrice(PaymentMethodType.RLP, 55.25f))
        // format inserts a thousands comma and drops the trailing zero. parsePrice strips the
        // comma and returns 0 for text it can't read.
        assertEquals("1,250.5", PriceFormatter.format(1250.5))
        assertEquals(1250.5f, PriceFormatter.parsePrice("1,250.50"), 0.001f)
        assertEquals(0f, PriceFormatter.parsePrice("n/a"), 0.001f)
    }

    @Test
    fun emptinessCoversNullTextAndCollections() {
        assertTrue(StringUtils.isEmpty(null))
        assertTrue(StringUtils.isEmpty(""))
        assertTrue(StringUtils.isEmpty(emptyList<String>()))
        assertFalse(StringUtils.isEmpty(Any()))
        // isChanged treats null and an empty string as equal. join skips null and empty parts, so
        // "a" and "c" get a single separator between them.
        assertFalse(StringUtils.isChanged(null, ""))
        assertEquals("a / c", StringUtils.join(" / ", "a", null, "", "c"))
    }
}
