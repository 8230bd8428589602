/*
 * Opens a price policy screen. The static start builds an intent carrying an order type, a
 * restaurant type and a restaurant id, and onCreate reads those extras back and hosts one
 * PricePolicyFragment. The order type string is mapped to a fragment Type, and food orders become
 * franchise policies only when the restaurant is a franchise and has an id.
 */
package net.zalralia.elmedex.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import butterknife.ButterKnife
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import net.zalralia.elmedex.fragments.pricepolicy.PricePolicyFragment

class PricePolicyActivity : BaseActivity() {

    private var orderType: String? = null
    private var restaurantType: RestaurantType? = null
    private var restaurantId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_price_policy)
        ButterKnife.bind(this)

        setBackButtonEnabled(false)
        setToolbarTitle(getString(R.string.common_pricepolicy_capital))

        // These extra keys must match the ones written in start.
        orderType = intent.getStringExtra("order_type")
        restaurantType = intent.getSerializableExtra("restaurant_type") as RestaurantType
        restaurantId = intent.getStringExtra("restaurant_id")
        showFragment()
    }

    private fun showFragment() {
        // The restaurant id is passed on as the fragment's franchise id, and newInstance stores a
        // null id as an empty string.
        val priceFragment: PricePolicyFragment = PricePolicyFragment.newInstance(toPricePolicyType(orderType), restaurantId)
        replaceFragment(R.id.price_policy_layout,
                priceFragment,
                false)
    }

    /**
     * TextUtils.equals treats a null order type as unequal to every literal, so a null or unknown
     * type falls through to All. For example, "FOOD_PURCHASE" with SOCIAL, the default in start,
     * gives Food, and with FRANCHISE and id "42" it gives Franchise.
     */
    private fun toPricePolicyType(orderType: String?): PricePolicyFragment.Type {
        return when {
            TextUtils.equals(orderType, "GROCERY_PURCHASE") -> PricePolicyFragment.Type.Convenience
            TextUtils.equals(orderType, "DELIVERY") -> PricePolicyFragment.Type.Messenger
            TextUtils.equals(orderType, "FOOD_PURCHASE") -> {
                // A franchise policy needs both the franchise type and a restaurant id
                if (restaurantType == RestaurantType.FRANCHISE && restaurantId != null) {
                    PricePolicyFragment.Type.Franchise
                } else {
                    PricePolicyFragment.Type.Food
                }
            }
            else -> PricePolicyFragment.Type.All
        }
    }

    override fun getToolbarId(): Int {
        return R.id.toolbar
    }

    override fun getToolbarTitleId(): Int {
        return R.id.toolbar_title_textView
    }

    override fun getToolbarCloseId(): Int {
        return R.id.toolbar_close_imageButton
    }

    override fun getToolbarMenuId(): Int {
        return 0
    }

    companion object {

        @JvmOverloads
        fun start(
                context: Context?,
                orderType: String?,
                restaurantType: RestaurantType = RestaurantType.SOCIAL,
                restaurantId: String? = null
        ) {
            if (context == null) {
                return
            }
            val intent = Intent(context, PricePolicyActivity::class.java)
            intent.putExtra("order_type", orderType)
            intent.putExtra("restaurant_type", restaurantType)
            intent.putExtra("restaurant_id", restaurantId)
            context.startActivity(intent)
        }
    }
}
