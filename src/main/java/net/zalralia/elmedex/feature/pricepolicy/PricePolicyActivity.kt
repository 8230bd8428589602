/*
 * Shows the price policy screen. The activity inflates its layout, sets a toolbar titled from a
 * string resource, then picks a service type from the "order_type" intent extra and puts the
 * fragment built for that type into its container. The three id overrides give the base class the
 * toolbar views from the same inflated binding.
 */
package net.zalralia.elmedex.feature.pricepolicy

import android.os.Bundle
import android.text.TextUtils
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import net.zalralia.elmedex.databinding.ActivityPricePolicyBinding
import ui.BaseActivity

class PricePolicyActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call; the id overrides below read from
     * this same instance.
     */
    private val binding by lazy { ActivityPricePolicyBinding.inflate(layoutInflater) }

    private var orderType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setToolbarTitle(getString(R.string.common_pricepolicy_capital))

        orderType = intent.getStringExtra("order_type")
        val restaurantType = intent.getSerializableExtra("restaurant_type") as RestaurantType

        val fragment = PricePolicyKeys.PricePolicyFragmentFactory
            .create(
                when {
                    // TextUtils.equals accepts null, so a missing extra or any other string, such
                    // as "DINE_IN", falls through to ServiceType.All.
                    TextUtils.equals(orderType, "DELIVERY") -> PricePolicyKeys.ServiceType.Messenger
                    TextUtils.equals(orderType, "FOOD_PURCHASE") -> PricePolicyKeys.ServiceType.Food
                    TextUtils.equals(orderType, "MART") -> PricePolicyKeys.ServiceType.Mart
                    else -> PricePolicyKeys.ServiceType.All
                }
            )
        replaceFragment(
            binding.container.id,
            fragment,
            addToBackStack = false
        )
    }

    override fun getWindowId(): Int = binding.toolbarChild.tsWindow.id

    override fun getTitleId(): Int = binding.toolbarChild.tsTitle.id

    override fun getToolbarId(): Int = binding.toolbarChild.tsToolbar.id

}
