/*
 * Holds the promote-payment state as one readable and writable property.
 */
package com.elmedex.linemanshared.feature.payment.data

import com.linecorp.linemanth.android.base.data.model.payment.PromotePaymentDataModel

interface PromotePaymentLocalDataSource {

  var promotePaymentDataModel: PromotePaymentDataModel

}
