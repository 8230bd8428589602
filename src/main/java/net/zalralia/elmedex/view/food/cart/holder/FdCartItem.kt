/*
 * Shows one cart menu entry in a list row and sends edits back through two listeners. bindData
 * fills the row from a CartMenuItem and attaches a memo watcher that writes typed text straight
 * into that item. Plus, minus and delete clicks arrive through the ButterKnife-bound onClick.
 * Quantity changes go to updateQuantity and then redraw the count, while delete passes on the row
 * position. Every view field is lateinit, so init must bind them before any bindData call.
 */
package net.zalralia.elmedex.view.food.cart.holder

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.linecorp.linemanth.R
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.fmc.food.feature.food.cart.data.model.CartMenuItem
import com.elmedex.linemanshared.common.utils.PriceFormatter
import com.elmedex.linemanshared.common.view.BaseViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.elmedex.linemanshared.common.utils.StringUtils
import net.zalralia.elmedex.view.food.cart.CartActionListener

/**
 * activityData gets cart-updated calls with a numeric code, while cartMenuInteractionListener
 * handles per-item quantity, memo and delete actions.
 */
class FdCartItem(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val activityData: CartActionListener,
    private val cartMenuInteractionListener: CartActionListener.CartMenuInteractionListener
) : BaseViewHolder.BaseItemHolder<CartMenuItem>(inflater, parent, R.layout.fd_cart_menu) {

    @BindView(R.id.fd_cart_menu_LmTextView_menu_title)
    lateinit var mTitle: TextView
    @BindView(R.id.fd_cart_menu_LmTextView_menu_price)
    lateinit var mPrice: TextView
    @BindView(R.id.fd_cart_menu_ImageButton_plus)
    lateinit var mPlus: ImageButton
    @BindView(R.id.fd_cart_menu_ImageButton_minus)
    lateinit var mMinus: ImageButton
    @BindView(R.id.fd_cart_menu_LmTextView_count)
    lateinit var mCount: TextView
    @BindView(R.id.fd_cart_menu_LmTextView_menu_option)
    lateinit var textOption: TextView
    @BindView(R.id.fd_cart_menu_LmTextView_menu_delete)
    lateinit var mDelete: TextView
    @BindView(R.id.fd_cart_menu_lmNoBreakLineEditText_memo)
    lateinit var mMemo: EditText
    /** The memo watcher of the item bound last; a rebind removes it before showing the new memo. */
    private var memoWatcher: TextWatcher? = null

    init {
        ButterKnife.bind(this, itemView)
        // Underline the delete label
        mDelete.paintFlags = mDelete.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Set only once here and never changed by bindData, so the plus button keeps its activated
        // look at any quantity.
        mPlus.isActivated = true
    }

    override fun bindData(position: Int, data: CartMenuItem) {
        mTitle.text = data.name
        // Only visibility depends on null; the text below is set in both cases.
        if (data.price == null) ViewVisibility.hide(mPrice) else ViewVisibility.show(mPrice)
        mPrice.text = itemView.resources.getString(
            R.string.common_thb, data.price?.let { PriceFormatter.format(it) }
        )
        // Minus is enabled only above one, so quantity 1 disables it and 2 enables it.
        mMinus.isEnabled =  data.quantity > 1
        mCount.text = StringUtils.formatNumber(data.quantity)
        textOption.text = data.option
        textOption.visibility = if (data.option.isNotEmpty()) View.VISIBLE else View.GONE

        mMemo.apply {
            // The old watcher is removed before setText, so the new text does not write this memo
            // into the item bound before.
            memoWatcher?.let { removeTextChangedListener(it) }
            setText(data.memo)
            // Replaces any earlier focus listener, and losing focus sends code 3 to activityData.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) activityData.onCartUpdated(3)
            }
            // The watcher is added after setText, so loading the stored memo does not itself fire
            // onMemoChanged.
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        // Changes the bound CartMenuItem in place, then sends the notice on the
                        // main thread.
                        data.memo = s.toString()
                        GlobalScope.launch(Dispatchers.Main) {
                            cartMenuInteractionListener.onMemoChanged()
                        }
                    }
                }.also { memoWatcher = it }
            )
        }
    }

    @OnClick(R.id.fd_cart_menu_ImageButton_plus, R.id.fd_cart_menu_ImageButton_minus, R.id.fd_cart_menu_LmTextView_menu_delete)
    fun onClick(view: View) {
        when (view.id) {
            R.id.fd_cart_menu_ImageButton_plus -> setPlusMinus(true)
            R.id.fd_cart_menu_ImageButton_minus -> setPlusMinus(false)
            // Uses adapterPosition at click time, not the position given to bindData.
            R.id.fd_cart_menu_LmTextView_menu_delete -> cartMenuInteractionListener.onDeleteMenu(adapterPosition)
        }
    }

    private fun setPlusMinus(plus: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            cartMenuInteractionListener.updateQuantity(data, plus)
            // Quantity is read back after updateQuantity, so the count and minus state show
            // whatever that call left in data. Code 2 then goes to activityData.
            mMinus.isEnabled = data.quantity > 1
            mCount.text = StringUtils.formatNumber(data.quantity)
            activityData.onCartUpdated(2)
        }
    }
}
