package clicklisteners

import android.view.View
import com.elmedex.linemanshared.feature.main.page.order.presentation.OrderFragment
import orderviewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

/** The order history toolbar's clicks, by [action]: 5 the search icon, 7 the back icon. */
class FragmentClickListener(private val fragment: OrderFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            5 -> fragment.getActivityViewModel<OrderViewModel>().openSearch()
            7 -> fragment.onBackPressed()
        }
    }
}
