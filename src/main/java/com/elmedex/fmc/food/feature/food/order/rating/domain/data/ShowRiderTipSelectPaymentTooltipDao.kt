/*
 * Holds a flag, delegated through a(true), for showing the rider-tip payment tooltip; the j
 * override sets it back to true before calling super.j().
 */
package com.elmedex.fmc.food.feature.food.order.rating.domain.data

import android.content.Context
import com.a.a.d_2

class ShowRiderTipSelectPaymentTooltipDao(context: Context) : d_2(context) {

  var isNeededToShowRiderTipSelectPaymentTooltipDao: Boolean by a(true)

  override fun j() {
    isNeededToShowRiderTipSelectPaymentTooltipDao = true
    super.j()
  }
}
