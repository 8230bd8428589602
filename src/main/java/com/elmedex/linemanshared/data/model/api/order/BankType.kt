/*
 * Holds bank provider codes and maps payment ids to a provider code, and provider codes to a
 * mobile banking app package.
 */
package com.elmedex.linemanshared.data.model.api.order

object BankType {
    const val KBANK = "KBANK"
    const val SCB = "SCB"
    const val BBL = "BBL"
    const val BAY = "BAY"
    const val KTB = "KTB"
    /**
     * Only KBANK has a package name; any other or null provider gives null.
     */
    fun getMobileBankingPackageName(paymentProvider: String?): String? {
        return when(paymentProvider) {
           KBANK -> "com.kasikorn.retail.mbanking.wap"
            else -> null
        }
    }
    /**
     * Matches by substring in the listed order, so an id containing both SCB and KTB resolves to
     * SCB; a null id gives null.
     */
    fun getPaymentProviderFromId(paymentId: String?): String? {
        return when {
            paymentId?.contains(KBANK) == true -> KBANK
            paymentId?.contains(SCB) == true -> SCB
            paymentId?.contains(BBL) == true -> BBL
            paymentId?.contains(BAY) == true -> BAY
            paymentId?.contains(KTB) == true -> KTB
            else -> null
        }
    }
}
