/*
 * Implements the local promote-payment store. The public property forwards to a private property
 * delegated to d_2, which is built with the model's Gson type and PromotePaymentDataModel(0, null,
 * null).
 */
package com.elmedex.linemanshared.feature.payment.data

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.linecorp.linemanth.android.base.data.model.payment.PromotePaymentDataModel
import r7.b_2
import r7.c_2
import t7.d_2

class PromotePaymentLocalDataSourceImpl(context: Context) :
  c_2(context, b_2.a),
  PromotePaymentLocalDataSource {

  /**
   * The anonymous TypeToken subclass keeps PromotePaymentDataModel's generic type available to
   * Gson at runtime.
   */
  private var dataModel: PromotePaymentDataModel by d_2<PromotePaymentDataModel>(
    object : TypeToken<PromotePaymentDataModel>() {}.type,
    PromotePaymentDataModel(0, null, null),
  )

  override var promotePaymentDataModel: PromotePaymentDataModel
    get() = dataModel
    set(model) {
      dataModel = model
    }
}
