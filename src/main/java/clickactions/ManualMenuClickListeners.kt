package clickactions

import android.view.View
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.manualmenu.RestaurantDetailManualMenuFragment
import com.elmedex.linemanshared.common.view.linemandls.ElmedexInputTextLayout
import com.linecorp.linemanth.R

/** The manual menu's minus button: one less of the item ([action] is the page's number for it). */
class ManualMenuMinusClickListener(private val fragment: RestaurantDetailManualMenuFragment, @Suppress("unused") private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) = fragment.viewModel.decrease()
}

/** The manual menu's add button: the typed item, its note and amount go into the restaurant's cart. */
class ManualMenuAddToCartClickListener(private val fragment: RestaurantDetailManualMenuFragment, @Suppress("unused") private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val root = fragment.requireView()
        val name = root.findViewById<ElmedexInputTextLayout>(R.id.inputtext_food_restaurant_detail_manual_menu).getText()
        val note = root.findViewById<ElmedexInputTextLayout>(R.id.inputtext_food_restaurant_detail_menu_note).getText()
        fragment.parentViewModel().addManualMenuItem(name, note, fragment.viewModel.amount.value ?: 1)
    }
}
