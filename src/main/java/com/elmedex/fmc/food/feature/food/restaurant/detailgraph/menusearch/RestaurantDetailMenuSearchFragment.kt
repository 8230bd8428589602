/*
 * Runs an in-restaurant menu search screen. Each text change stores the keyword in
 * menuSearchViewModel and launches a search, and onStart repeats the search with the stored
 * keyword. Results come back through the searchState LiveData and are drawn into the list or the
 * empty view. Menu taps, result events, errors, navigation, toasts, snackbars and edit or delete
 * results from other screens are handed to separate handler objects, each built with this
 * fragment.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import clickbinding.ButtonClickBinder
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.elmedex.base.presentation.event.Event
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.hideKeyboard
import com.elmedex.base.presentation.extension.show
import event.EventObserver
import fragmentext.FlowExt
import groupdialog.OrderedByDialog
import groupdialogmodel.OrderedByDialogData
import groupdialogmodel.OrderedByMember
import kotlinx.coroutines.launch
import lifecycleext.listenFragmentResult
import menusearch.DeleteMenuItemResultHandler
import menusearch.EditMenuItemResultHandler
import menusearch.ErrorHandler
import menusearch.ManualMenuClickListener
import menusearch.MenuSearchArgs
import menusearch.MenuSearchCallback
import menusearch.MenuSearchEventHandler
import menusearch.MenuSearchFlowHandler
import menusearch.NavigationHandler
import menusearch.RestaurantDetailMenuSearchAdapter
import menusearch.RestaurantDetailMenuSearchViewModel
import menusearch.SearchMenuItem
import menusearch.SearchResultHandler
import menusearch.SnackbarHandler
import menusearch.ToastHandler
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.SnackbarViewModel

/**
 * Views are looked up in onViewCreated, so the lateinit fields and the adapter are only usable
 * from that point on.
 */
class RestaurantDetailMenuSearchFragment : BaseFragment() {

    private val args: MenuSearchArgs by navArgs()
    /**
     * Scoped to this fragment, so the search keyword and state survive configuration changes while
     * the fragment stays on the back stack.
     */
    internal val menuSearchViewModel by viewModel<RestaurantDetailMenuSearchViewModel>()
    /**
     * Obtained with activityViewModel, so this instance is shared with the host activity and its
     * other fragments.
     */
    private val snackbarViewModel by activityViewModel<SnackbarViewModel>()

    private lateinit var editTextSearch: EditText
    private lateinit var imgBackBtn: ImageView
    private lateinit var imgClearBtn: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: ConstraintLayout
    private lateinit var textEmptyTitle: TextView
    private lateinit var textEmptyDescription: TextView
    /**
     * Nullable because it is created only in onViewCreated; the state observer skips list updates
     * while it is null.
     */
    private var adapter: RestaurantDetailMenuSearchAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_food_restaurant_detail_menu_search, container, false)
        ButtonClickBinder.bind(view)
        return view
    }

    /**
     * Re-running the search here refreshes results each time the screen becomes visible again, for
     * example after returning from an edit screen, using whatever keyword the text watcher last
     * stored.
     */
    override fun onStart() {
        super.onStart()
        with(menuSearchViewModel) {
            // The keyword is read before launching, so the coroutine searches for the value
            // current at onStart.
            val keyword = searchKeyword
            viewModelScope.launch {
                searchMenu(keyword)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editTextSearch = view.findViewById(R.id.edittext_food_restaurant_detail_menu_search)
        imgBackBtn = view.findViewById(R.id.imageview_food_restaurant_detail_menu_search_back)
        imgClearBtn = view.findViewById(R.id.imageview_food_restaurant_detail_menu_search_clear)
        recyclerView = view.findViewById(R.id.recyclerview_food_restaurant_detail_menu_search_list)
        emptyView = view.findViewById(R.id.constraintlayout_food_restaurant_detail_menu_search_empty)
        textEmptyTitle = view.findViewById(R.id.textview_food_restaurant_detail_menu_search_empty_title)
        textEmptyDescription = view.findViewById(R.id.textview_food_restaurant_detail_menu_search_empty_description)
        // Focus goes to the search field at once so the user can start typing without tapping it.
        editTextSearch.requestFocus()
        editTextSearch.addTextChangedListener(searchTextWatcher)
        imgBackBtn.setOnClickListener { findNavController().navigateUp() }
        imgClearBtn.setOnClickListener { editTextSearch.text.clear() }
        emptyView.setOnClickListener(ManualMenuClickListener(this))
        adapter = RestaurantDetailMenuSearchAdapter(menuItemSelectedAction, openOrderedByDialogAction)
        // The anonymous subclass only overrides supportsPredictiveItemAnimations to return false,
        // so predictive item animations never run for this list.
        recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context, VERTICAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(scrollListener)

        with(menuSearchViewModel) {
            // The restaurant id from the navigation arguments is set on the view model before the
            // callback is registered and searchState is observed.
            restaurantId = args.restaurantId
            registration = callbackRegistry.register(134)
            callbackRegistry.callback = MenuSearchCallback(this)
            // Bound to viewLifecycleOwner, so the observer is removed with the view and not
            // doubled when the view is recreated.
            searchState.observe(viewLifecycleOwner, searchStateObserver)
        }
        FlowExt.collectEvent(this, menuSearchViewModel.uiEvent, MenuSearchFlowHandler(this))

        with(detailViewModel) {
            eventFlow.observe(viewLifecycleOwner, EventObserver(MenuSearchEventHandler(this@RestaurantDetailMenuSearchFragment)))
            clearSearchTextEvent.observe(viewLifecycleOwner, clearSearchTextObserver)
            FlowExt.collectEvent(this@RestaurantDetailMenuSearchFragment, searchResultEvent, SearchResultHandler(this@RestaurantDetailMenuSearchFragment))
            FlowExt.collectEvent(this@RestaurantDetailMenuSearchFragment, errorEvent, ErrorHandler(this@RestaurantDetailMenuSearchFragment))
            FlowExt.collectEvent(this@RestaurantDetailMenuSearchFragment, navigationEvent, NavigationHandler(this@RestaurantDetailMenuSearchFragment))
            FlowExt.collect(this@RestaurantDetailMenuSearchFragment, toastEvent, ToastHandler(this@RestaurantDetailMenuSearchFragment))
        }
        FlowExt.collectEvent(this, snackbarViewModel.showSnackbarEvent, SnackbarHandler(this))
        // Edit and delete results from other screens arrive under these string keys and are passed
        // to their handlers.
        listenFragmentResult("KEY_EDIT_MENU_ITEM", EditMenuItemResultHandler(this@RestaurantDetailMenuSearchFragment))
        listenFragmentResult("KEY_DELETE_MENU_ITEM", DeleteMenuItemResultHandler(this@RestaurantDetailMenuSearchFragment))
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No action required
        }

        // Every keystroke triggers a new search, with no debounce. The keyword is stored first so
        // onStart can replay it, and searchTextChangedEvent fires before the search starts.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val searchKeyword = s.toString()
            val viewModel = menuSearchViewModel
            viewModel.searchKeyword = searchKeyword
            viewModel.searchTextChangedEvent.value = Event(Unit)
            viewModel.viewModelScope.launch {
                viewModel.searchMenu(searchKeyword)
            }
        }

        // The clear button is shown only while the field holds text. For example, typing "a" shows
        // it, and clearing the field back to "" hides it.
        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) {
                imgClearBtn.gone()
            } else {
                imgClearBtn.show()
            }
        }
    }
    /**
     * Dropping focus when a drag begins closes the keyboard once. Later drags find the field
     * unfocused and do nothing.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && editTextSearch.isFocused) {
                editTextSearch.clearFocus()
                recyclerView.hideKeyboard()
            }
        }
    }
    /**
     * Clearing the text runs searchTextWatcher, which stores an empty keyword and searches with
     * it.
     */
    private val clearSearchTextObserver = EventObserver<Boolean> {
        editTextSearch.text.clear()
    }
    /**
     * The list is emptied and then refilled with the state's menus, so each state fully replaces
     * the previous results. The empty-view texts are updated whatever the status.
     */
    private val searchStateObserver = Observer<MenuSearchState> {
        adapter?.let { searchAdapter ->
            val items = searchAdapter.items
            items.clear()
            searchAdapter.notifyDataSetChanged()
            items.addAll(it.menus)
            searchAdapter.notifyDataSetChanged()
        }
        it.emptyMessage.let { message ->
            textEmptyTitle.text = message.title
            textEmptyDescription.text = message.description
        }
        // Only AVAILABLE and EMPTY switch visibility; any other status leaves both views as they
        // were.
        when (it.status) {
            ContentStatus.AVAILABLE -> {
                recyclerView.show()
                emptyView.gone()
            }
            ContentStatus.EMPTY -> {
                recyclerView.gone()
                emptyView.show()
            }
            else -> {}
        }
    }
    /**
     * Selecting a menu passes it to detailViewModel with the restaurant id and name from the
     * arguments and null as the last argument. It then records a click for this search screen in a
     * coroutine.
     */
    private val menuItemSelectedAction: (SearchMenuItem) -> Unit = { menu ->
        with(detailViewModel) {
            selectMenu(menu, args.restaurantId, args.restaurantName, null)
            val restaurantId = args.restaurantId
            val screen = TSScreen.RESTAURANT_DETAILS_MENU_SEARCH
            val menuName = menu.name
            viewModelScope.launch {
                trackMenuClicked(menuName, restaurantId, screen)
            }
        }
    }

    /**
     * A null member list gives a count of 0 for the title and a null member list for the dialog.
     * For example, three ordered members produce a title formatted with 3 and three
     * OrderedByMember entries. The title is null when the fragment has no context.
     */
    private val openOrderedByDialogAction: (SearchMenuItem) -> Unit = { menu ->
        val orderedMembers = menu.orderedMembers
        val numberOfMembers = orderedMembers?.size ?: 0
        val title = context?.resources?.getString(
            R.string.group_ordering_member_list_dialog_title_ordered_by,
            numberOfMembers
        )
        val members = orderedMembers?.map {
            OrderedByMember(
                memberName = it.memberName,
                order = it.order
            )
        }
        val dialog = OrderedByDialog()
        dialog.dialogData = OrderedByDialogData(title, members)
        dialog.show(childFragmentManager, "e")
    }
}
