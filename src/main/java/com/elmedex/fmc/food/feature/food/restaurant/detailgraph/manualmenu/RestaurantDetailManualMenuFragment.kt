/*
 * Runs the screen for entering a manual menu item with a name, an amount stepper, a note and an
 * add-to-cart button. onViewCreated binds the views first, then hands clicks to listener objects
 * that receive this fragment, and feeds name edits into the view model's hasMenuName. The view
 * model answers through LiveData for the amount and for the enabled state of each control, which
 * the observers below redraw. The window's soft input mode is switched to adjust-pan in onCreate,
 * and the saved mode is put back in onDestroy.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.manualmenu

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.ElmeDexSnackbarUiModel
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.showElmeDexSnackbar
import com.elmedex.base.presentation.extension.showKeyboard
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCartButton
import com.elmedex.linemanshared.common.view.linemandls.ElmedexInputTextLayout

import clicks.ManualMenuPlusClickListener

import listeners.ManualMenuNavigationListener

import insets.InsetSides
import insets.InsetsApplier

import manualmenu.CartEventObserver
import manualmenu.ManualMenuViewModel
import manualmenu.MenuEventObserver
import manualmenu.RestaurantDetailManualMenuFragmentArgs
import manualmenu.SnackbarEventObserver

import clickactions.ManualMenuMinusClickListener
import clickactions.ManualMenuAddToCartClickListener

import events.EventObservers

import snackbar.SnackbarViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import base.BaseFragment

class RestaurantDetailManualMenuFragment : BaseFragment() {

    private val menuViewModel by viewModel<ManualMenuViewModel>()

    /**
     * Koin's activityViewModel scopes this to the host activity, so snackbar events can come from
     * outside this fragment.
     */
    private val snackbarViewModel by activityViewModel<SnackbarViewModel>()

    private val navArgs by navArgs<RestaurantDetailManualMenuFragmentArgs>()

    /**
     * Holds the activity's mode from before onCreate changed it. It stays null when there was no
     * window then, and onDestroy restores only a non-null value.
     */
    private var softInputMode: Int? = null

    /**
     * These views are assigned in onViewCreated, so every observer below must only be registered
     * after that, or it throws on first emission.
     */
    private lateinit var plusBtn: ImageView
    private lateinit var minusBtn: ImageView
    private lateinit var amount: TextView
    private lateinit var menuName: ElmedexInputTextLayout
    private lateinit var btnAddToCart: ElmeDexCartButton
    private lateinit var menuNoteInput: ElmedexInputTextLayout


    // ADD OBSERVERS
    private val amountObserver = Observer<Int> { event ->
        amount.text = event.toString()
    }

    /**
     * The flag sets both clickability and the on/off icon, so a disabled button also looks
     * disabled.
     */
    private val minusObserver = Observer<Boolean> { event ->
        minusBtn.isEnabled = event
        val image = if (event) R.drawable.ic_minus_on_42dp else R.drawable.ic_minus_off_42dp
        minusBtn.setImageResource(image)
    }

    private val plusObserver = Observer<Boolean> { event ->
        plusBtn.isEnabled = event
        val image = if (event) R.drawable.ic_plus_on_42dp else R.drawable.ic_plus_off_42dp
        plusBtn.setImageResource(image)
    }

    private val addToCartObserver = Observer<Boolean> { event ->
        btnAddToCart.isEnabled = event
    }

    companion object {
        const val ZERO = 0
    }

    private val menuNameWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        // Blank text, including whitespace-only such as "  ", counts as no name, so hasMenuName
        // becomes false.
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.hasMenuName.value = (charSequence?.toString().isNullOrBlank()).not()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured before the next line overrides it, so the original value survives for
        // onDestroy.
        softInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_food_restaurant_detail_manual_menu, container, false)
        // Apply the window insets to the root view
        val builder = InsetsApplier.Builder()
        builder.paddingSides = InsetSides()
        builder.marginSides = InsetSides()
        builder.animatingViews = ArrayList()
        // The system-bar and IME masks are combined with bitwise or, so one margin entry reacts to
        // both kinds of inset.
        val types = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        builder.marginSides.add(types, 15)
        // Insets go on the inflated root before it is returned, so the margin follows the keyboard
        // as it opens.
        builder.applyToView(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the mode only here, not in onDestroyView, so it stays adjust-pan while the
        // fragment is on the back stack.
        softInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ElmedexToolbar>(R.id.toolbar_restaurant_detail_manual_menu)
            .setOnNavigationClickListener(ManualMenuNavigationListener(this, 6))

        plusBtn = view.findViewById(R.id.imageview_food_restaurant_detail_manual_menu_amount_add)
        minusBtn = view.findViewById(R.id.imageview_food_restaurant_detail_manual_menu_amount_minus)
        amount = view.findViewById(R.id.textview_food_restaurant_detail_manual_menu_amount)
        menuName = view.findViewById(R.id.inputtext_food_restaurant_detail_manual_menu)
        btnAddToCart = view.findViewById(R.id.button_food_restaurant_detail_manual_menu_add_to_cart)
        menuNoteInput = view.findViewById(R.id.inputtext_food_restaurant_detail_menu_note)

        // ADD listener for clicks
        plusBtn.setOnClickListener(ManualMenuPlusClickListener(this, 3))
        minusBtn.setOnClickListener(ManualMenuMinusClickListener(this, 3))
        // Each listener receives the fragment and reaches the view model through the public
        // viewModel property.
        btnAddToCart.setOnClickListener(ManualMenuAddToCartClickListener(this, 4))
        // ADD textWatcher
        menuName.editText.addTextChangedListener(menuNameWatcher)

        // ADD Initial data to view
        menuName.setText(navArgs.menuName)
        // The keyboard opens after the prefilled name is set, so the user can edit straight away.
        menuName.editText.showKeyboard()

        // ADD ViewModel To this view to provide changes
        bindViewModel(viewModel)
        // All four observers are attached before initialize runs, so the first values it publishes
        // reach the views.
        viewModel.amount.observe(viewLifecycleOwner, amountObserver)
        viewModel.addToCartEnabled.observe(viewLifecycleOwner, addToCartObserver)
        viewModel.minusEnabled.observe(viewLifecycleOwner, minusObserver)
        viewModel.plusEnabled.observe(viewLifecycleOwner, plusObserver)
        // Seeds hasMenuName from the prefilled text directly, so the initial state does not depend
        // on whether setText notified the watcher.
        viewModel.hasMenuName.value = menuName.getText().isNullOrBlank().not()
        viewModel.initialize()

        // Each event stream is observed with this fragment as owner, and each observer gets the
        // fragment to act on.
        EventObservers.observe(this, parentViewModel().menuEvent, MenuEventObserver(this))
        EventObservers.observe(this, parentViewModel().cartEvent, CartEventObserver(this))
        EventObservers.observe(this, snackbarViewModel.showSnackbarEvent, SnackbarEventObserver(this))
    }
    /**
     * The snackbar is anchored to the button's parent, which must be a ViewGroup or the cast
     * throws.
     */
    override fun showMessage(message: String?) {
        (btnAddToCart.parent as ViewGroup).showElmeDexSnackbar(ElmeDexSnackbarUiModel(message))
    }

    /**
     * Public accessor so the listener objects and the text watcher share the one fragment-scoped
     * view model.
     */
    val viewModel: ManualMenuViewModel get() = menuViewModel
}
