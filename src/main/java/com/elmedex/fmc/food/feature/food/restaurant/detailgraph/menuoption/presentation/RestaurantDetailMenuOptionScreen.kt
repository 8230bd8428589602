/*
 * Holds the item options page's view glue. The adapter lists each option as a title row followed
 * by checkbox value rows, and sends taps to the view model's onOptionValueClick. The remaining
 * classes each keep the fragment f and apply one view model output or view event to its views.
 * LiveData values flow into an observer, then onto a fragment view. The cart events post a
 * CartChangedEvent on EventBus and pop the page. The dialog, snackbar and required-option outputs
 * go through the fragment's showMessage.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menuoption.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cartevent.CartChangedEvent
import com.google.android.material.appbar.AppBarLayout
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import kotlin.math.abs

/** Tells its callback which option rows were seen. */
class ImpressionHelper : DefaultLifecycleObserver {
    /**
     * Stays null until setCallBack is called; until then the adapter's impression reports are
     * dropped.
     */
    var callback: ((Int) -> Unit)? = null
    fun setCallBack(callback: (Int) -> Unit) { this.callback = callback }
}

/** The option rows of the item: each option's title, then its values, which a tap chooses. */
class RestaurantDetailMenuOptionAdapter(
    private val viewModel: RestaurantDetailMenuOptionViewModel,
    @Suppress("unused") private val appBarLayout: AppBarLayout,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * lazy defers creating the helper until the first bind reads it.
     */
    val impressionHelper = lazy { ImpressionHelper() }
    var items: List<MenuOptionRow> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    /**
     * Title rows carry a null value and get type 0, a plain TextView. Value rows get type 1, a
     * CheckBox.
     */
    override fun getItemViewType(position: Int) = if (items[position].value == null) 0 else 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(if (viewType == 0) TextView(parent.context) else CheckBox(parent.context)) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = items[position]
        (holder.itemView as TextView).text = row.text
        (holder.itemView as? CheckBox)?.apply {
            isChecked = row.checked
            // Reached only for CheckBox rows, whose MenuOptionRow always has a non-null value.
            setOnClickListener { viewModel.onOptionValueClick(row.option, row.value!!) }
        }
        // Fires on every bind, including rebinds while scrolling, with the adapter position.
        impressionHelper.value.callback?.invoke(position)
    }
    override fun getItemCount() = items.size
}

class RestaurantDetailMenuOptionFragmentImpressionCallback(private val f: RestaurantDetailMenuOptionFragment) : (Int) -> Unit {
    override fun invoke(position: Int) = Unit
}

/** Shows the toolbar title once the header scrolled past the threshold. */
class RestaurantDetailMenuOptionOffsetListener(private val f: RestaurantDetailMenuOptionFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The header's remaining height is the scroll range minus how far it has scrolled. For
        // example, range 300 and offset -260 leave 40; with a threshold of 56 the title shows. At
        // offset -100, 200 remains and the title hides.
        f.toolbarTitleView.visibility = if (appBarLayout.totalScrollRange - abs(verticalOffset) < f.offsetThreshold) View.VISIBLE else View.GONE
    }
}

class RestaurantDetailMenuOptionInsetsListener(private val f: RestaurantDetailMenuOptionFragment) : androidx.core.view.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Sizes the placeholder to the status bar's top inset. The insets are returned unconsumed,
        // so later listeners and children still receive them.
        f.statusBarPlaceholder.layoutParams = f.statusBarPlaceholder.layoutParams.apply { height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top }
        return insets
    }
}

class RestaurantDetailMenuOptionPlusDisabledListener(private val f: RestaurantDetailMenuOptionFragment) : View.OnClickListener {
    /**
     * A tap on the plus button while it is disabled explains that required options are still
     * missing.
     */
    override fun onClick(v: View?) = f.showMessage(f.requiredFieldsMessage)
}

class RestaurantDetailMenuOptionMinusDisabledListener(private val f: RestaurantDetailMenuOptionFragment) : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}

class RestaurantDetailMenuOptionTitleObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<String?> {
    override fun onChanged(value: String?) { f.titleTextView.text = value }
}

class RestaurantDetailMenuOptionDescriptionObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        f.descriptionTextView.text = value
        // A null or empty description hides the view rather than leaving an empty gap.
        f.descriptionTextView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

class RestaurantDetailMenuOptionCoverImageObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<String?> {
    /**
     * Only toggles visibility; loading the image itself is not done here.
     */
    override fun onChanged(value: String?) { f.coverImageView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE }
}

class RestaurantDetailMenuOptionItemsObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<List<MenuOptionRow>> {
    /**
     * While the fragment's adapter is null, the new rows are not applied.
     */
    override fun onChanged(value: List<MenuOptionRow>) { f.adapter?.items = value }
}

class RestaurantDetailMenuOptionTotalPriceObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Double> {
    /**
     * Formats with no decimals using the default locale and half-up rounding; 89.5 shows as 90 and
     * 89.4 as 89.
     */
    override fun onChanged(value: Double) { f.addToCartButton.trailingText = "%.0f".format(value) }
}

class RestaurantDetailMenuOptionItemCountObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Int> {
    override fun onChanged(value: Int) { f.addToCartButton.leadingText = value.toString() }
}

/** Shows the add button (a new item) or the delete button (an item of the cart being edited). */
class RestaurantDetailMenuOptionEditModeObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Every change also resets the add button's text and click handler, so both stay current
        // whichever mode was shown before.
        f.isAddToCartShown = !value
        f.isDeleteShown = value
        f.addToCartButton.visibility = if (value) View.GONE else View.VISIBLE
        f.deleteButton.visibility = if (value) View.VISIBLE else View.GONE
        f.addToCartButton.text = f.getString(R.string.food_restaurant_menudetail_add_to_cart)
        f.addToCartButton.setOnClickListener { f.viewModel.onAddToCartClick() }
    }
}

class RestaurantDetailMenuOptionPlusEnabledObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Boolean> {
    /**
     * If the stepper has no view with this id, the change is ignored.
     */
    override fun onChanged(value: Boolean) { f.amountStepper.findViewById<View>(R.id.btnPlus)?.isEnabled = value }
}

class RestaurantDetailMenuOptionMinusEnabledObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) { f.amountStepper.findViewById<View>(R.id.btnMinus)?.isEnabled = value }
}

class RestaurantDetailMenuOptionUssdRedeemCardObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null title means no redeem card; the flag and the card's visibility follow that same
        // test.
        f.isUssdRedeemCardShown = value != null
        f.elmedexUssdRedeemCard.setTitle(value)
        f.elmedexUssdRedeemCard.visibility = if (value == null) View.GONE else View.VISIBLE
    }
}

class RestaurantDetailMenuOptionAddToCartEnabledObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) { f.addToCartButton.isEnabled = value }
}

class RestaurantDetailMenuOptionToolbarTitleObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<String?> {
    override fun onChanged(value: String?) { f.toolbarTitleView.text = value }
}

class RestaurantDetailMenuOptionScrollPositionObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Int?> {
    /**
     * A null position leaves the list where it is.
     */
    override fun onChanged(value: Int?) { value?.let { f.recyclerView.scrollToPosition(it) } }
}

class RestaurantDetailMenuOptionRequiredOptionObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // The value is the list position of the missing option's title row, so the user lands on
        // the option to fill before the message shows.
        f.recyclerView.scrollToPosition(value)
        f.showMessage(f.requiredFieldsMessage)
    }
}

/** The item went into the cart: the restaurant page hears of it and the page closes. */
class RestaurantDetailMenuOptionAddToCartEventObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // The emitted count is not used; each emission posts a new CartChangedEvent, then pops
        // this destination.
        EventBus.getDefault().post(CartChangedEvent())
        f.findNavController().navigateUp()
    }
}

class RestaurantDetailMenuOptionUpdateCartEventObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Int> {
    /**
     * Same steps as an addition: the cart change is announced, then the page closes.
     */
    override fun onChanged(value: Int) {
        EventBus.getDefault().post(CartChangedEvent())
        f.findNavController().navigateUp()
    }
}

class RestaurantDetailMenuOptionDeleteItemEventObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        // A deletion also announces the cart change before the page closes.
        EventBus.getDefault().post(CartChangedEvent())
        f.findNavController().navigateUp()
    }
}

/** The item could not be found: the error page. */
class RestaurantDetailMenuOptionShowErrorEventObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<String> {
    /**
     * The event's string is ignored; every emission leads to the same error page.
     */
    override fun onChanged(value: String) = f.navigateToErrorEmptyLanding()
}

class RestaurantDetailMenuOptionShowDialogEventObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<String> {
    /**
     * The event's text is shown unchanged.
     */
    override fun onChanged(value: String) = f.showMessage(value)
}

class RestaurantDetailMenuOptionNavigateBackEventObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) { f.findNavController().navigateUp() }
}

class RestaurantDetailMenuOptionOpenImageEventObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<String> {
    /**
     * The string is passed as the image picker graph's uuid argument.
     */
    override fun onChanged(value: String) = f.navigate(RestaurantDetailMenuOptionFragmentDirections.actionToRestaurantMenuImagePickerGraph(value))
}

class RestaurantDetailMenuOptionShowSnackbarObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<String> {
    override fun onChanged(value: String) = f.showMessage(value)
}

class RestaurantDetailMenuOptionCartUpdatedObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Int> {
    /**
     * Cart updates need no change on this page.
     */
    override fun onChanged(value: Int) = Unit
}

class RestaurantDetailMenuOptionCloseEventObserver(private val f: RestaurantDetailMenuOptionFragment) : Observer<Unit> {
    /**
     * Finishes the whole host activity, not only this destination.
     */
    override fun onChanged(value: Unit) { f.activity?.finish() }
}
