/*
 * Supplies the promote-payment remote config synchronously, with no suspend or Rx wrapper.
 */
package com.elmedex.linemanshared.feature.payment.data

import paymentmodel.PromotePaymentRemoteConfig

interface PromotePaymentRemoteDataSource {

  fun getRemoteConfig(): PromotePaymentRemoteConfig

}
