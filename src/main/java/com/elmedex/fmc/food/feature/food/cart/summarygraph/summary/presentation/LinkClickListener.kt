/*
 * Click listener that opens one fixed link through the fragment's linkNavigator when the view is
 * tapped.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.view.View
import com.elmedex.linemanshared.common.view.linemandls.ElmedexNoticeLayout
import com.elmedex.linemanshared.common.view.linemandls.ElmedexNoticeUiModel

internal class LinkClickListener(
    private val link: String,
    private val layout: ElmedexNoticeLayout,
    private val fragment: CartSummaryFragment,
    private val model: ElmedexNoticeUiModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // fragment.activity is null once the fragment is detached, and in that case it is passed
        // to the navigator as null.
        fragment.linkNavigator.navigate(fragment.activity, link)
    }
}
