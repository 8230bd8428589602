package com.elmedex.linemanshared.feature.main.page.order.presentation

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.elmedex.base.presentation.event.Event
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexActionTextInput
import org.koin.androidx.viewmodel.ext.android.getViewModel
import orderlist.OrderUiModel
import viewmodel.OrderSearchViewModel

/** The keyboard's search key closes the keyboard; the typed text is searched by the debounced watcher. */
class SearchEditorActionListener(private val input: ElmeDexActionTextInput) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
        return true
    }
}

/** The typed keyword, once typing pauses, searches the orders. */
class SearchQueryChangedListener(private val activity: OrderSearchActivity) : (String) -> Unit {
    override fun invoke(query: String) = activity.getViewModel<OrderSearchViewModel>().search(query)
}

/** The orders found are shown in the list fragment. */
class OrderSearchStateObserver(private val activity: OrderSearchActivity) : Observer<List<OrderUiModel>> {
    override fun onChanged(value: List<OrderUiModel>) {
        activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().forEach { it.showOrders(value) }
    }
}

/** A failed search is told to the user. */
class OrderSearchEventObserver(private val activity: OrderSearchActivity) : Observer<Event<String>> {
    override fun onChanged(value: Event<String>) {
        value.getContentIfNotHandled()?.let {
            Toast.makeText(activity, it.ifEmpty { activity.getString(R.string.orderlist_load_error) }, Toast.LENGTH_SHORT).show()
        }
    }
}
