/*
 * Shows a bottom sheet with a titled list of restaurants and a close button, all built from a
 * UiModel passed in the fragment arguments. onCreateView inflates the layout, wires the close
 * button, observes the view model's navigation and message events, and attaches an adapter that
 * receives every value of the view model's restaurantItems. onViewCreated then reads the
 * arguments, stores tracking ids and a timestamp in the view model, trims the list and publishes
 * it, so it reaches the adapter through the observer set up earlier. Row taps go through
 * onClickRestaurant to the view model.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.presentation.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexCustomContentBottomSheet
import com.linecorp.linemanth.android.feature.multiplepickup.databinding.BottomSheetDialogExtendRestaurantListFragmentBinding
import com.linecorp.linemanth.android.feature.multiplepickup.databinding.ItemExtendRestaurantListButtonBinding
import com.linecorp.linemanth.android.feature.multiplepickup.model.FoodSummaryMultiplePickupDynamicListingUiModel

import extendrestaurantlist.CloseClickListener
import extendrestaurantlist.ExtendRestaurantListViewModel
import extendrestaurantlist.MessageObserver
import extendrestaurantlist.NavigationObserver
import extendrestaurantlist.ShowListener

import com.elmedex.linemanshared.extensions.observe as observeData
import com.elmedex.linemanshared.extensions.observeEvent

import org.koin.androidx.viewmodel.ext.android.viewModel

import restaurantadapter.RestaurantListAdapter

import viewext.clicks

class ExtendRestaurantListBottomSheetFragment() : ElmeDexCustomContentBottomSheet() {

    /**
     * Koin's viewModel delegate creates the view model lazily, on first access.
     */
    private val viewModel by viewModel<ExtendRestaurantListViewModel>()
    /**
     * Read again from arguments on every access; when there are no arguments or no UiModel entry
     * it is null, so the title gets null text, both ids become empty strings and no list is
     * published.
     */
    private val fragmentArguments
        get() = arguments?.getParcelable<UiModel>("ARGS_UI_MODEL")

    private lateinit var binding: BottomSheetDialogExtendRestaurantListFragmentBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var title: ElmeDexText
    private lateinit var btnClose: ImageView
    private var itemButtonBinding: ItemExtendRestaurantListButtonBinding? = null
    private var adapter: RestaurantListAdapter? = null

    /**
     * The drag handle is always shown for this sheet.
     */
    override val uiState: ElmeDexCustomContentBottomSheet.UiState
        get() = ElmeDexCustomContentBottomSheet.UiState(showDragHandle = true)

    override val layoutId: Int
        get() = R.layout.bottom_sheet_dialog_extend_restaurant_list_fragment

    override fun bindContentView(rootView: View) {
        binding = BottomSheetDialogExtendRestaurantListFragmentBinding.bind(rootView)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns a dialog that is not a
        // BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(ShowListener(this, bottomSheetDialog, bottomSheetDialog))
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With ADJUST_PAN the window is panned rather than resized when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        dialog?.setCancelable(true)

        // The binding is replaced here with a newly inflated one, and every view reference below
        // comes from it.
        binding = BottomSheetDialogExtendRestaurantListFragmentBinding.inflate(inflater)
        recyclerView = binding.rcvBottomSheetExtendRestaurantList
        title = binding.tvExtendRestaurantListTitle
        btnClose = binding.buttonClose

        title.text = fragmentArguments?.poiName
        btnClose.clicks(CloseClickListener(this))
        // These observers are registered before onViewCreated runs, so values set there are
        // delivered to them.
        observeData(viewModel.navigationEvent, NavigationObserver(this))
        observeEvent(viewModel.messageEvent, MessageObserver(this))

        // Prepare for restaurants list
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter = RestaurantListAdapter(
            onClickListener = ::onClickRestaurant,
        )
        recyclerView.adapter = adapter
        // Each new list from restaurantItems goes to the adapter; the safe call skips it while the
        // adapter is null.
        observeData(viewModel.restaurantItems) { adapter?.submitList(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val trackingQuoteId = fragmentArguments?.quoteId
        val trackingRestaurantId = fragmentArguments?.restaurantId
        // Whole seconds, truncated: for example, 12_345 ms gives 12.
        viewModel.trackingTimestamp = System.currentTimeMillis() / 1000
        // Missing ids are stored as empty strings, so the view model's fields are never left
        // unset.
        viewModel.quoteId = trackingQuoteId ?: ""
        viewModel.restaurantId = trackingRestaurantId ?: ""

        // A mutable copy is made, so removing an item leaves the argument's own list unchanged.
        val itemList = fragmentArguments?.itemList?.toMutableList()
        if (itemList != null) {
            // With a trailing "more" entry, the item just before it is dropped
            if (itemList.size > 1 && itemList.lastOrNull() is FoodSummaryMultiplePickupDynamicListingUiModel.MpRestaurantList.MoreRestaurant) {
                // With [A, B, C, More], this leaves [A, B, More]; a lone "more" entry is kept as
                // it is.
                itemList.removeAt(itemList.size - 2)
            }
            // An immutable copy is published; the observer in onCreateView hands it to the
            // adapter.
            viewModel.restaurantItems.value = itemList.toList()
        }
        // Runs after the ids and the timestamp are set, so tracking sees the values for this
        // screen.
        viewModel.trackScreen()
    }

    /**
     * Used as the adapter's click callback; it only forwards the tapped entry.
     */
    private fun onClickRestaurant(restaurant: FoodSummaryMultiplePickupDynamicListingUiModel.MpRestaurantList) {
        viewModel.onClickRestaurant(restaurant)
    }

    /**
     * Fragment argument carrying the tracking ids, the title text and the entries; equals,
     * hashCode and toString compare and print all four fields.
     */
    class UiModel(
        val quoteId: String?,
        val restaurantId: String?,
        val poiName: String?,
        val itemList: List<FoodSummaryMultiplePickupDynamicListingUiModel.MpRestaurantList>,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiModel) return false

            if (quoteId != other.quoteId) return false
            if (restaurantId != other.restaurantId) return false
            if (poiName != other.poiName) return false
            if (itemList != other.itemList) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier hash; a null string adds 0, so two models with the same
            // values hash alike.
            var result = quoteId?.hashCode() ?: 0
            result = 31 * result + (restaurantId?.hashCode() ?: 0)
            result = 31 * result + (poiName?.hashCode() ?: 0)
            result = 31 * result + itemList.hashCode()
            return result
        }

        override fun toString(): String {
            return "UiModel(quoteId=$quoteId, restaurantId=$restaurantId, poiName=$poiName, itemList=$itemList)"
        }

        /**
         * Writes the three strings, then the list size, then each entry; createFromParcel must
         * read them back in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.quoteId)
            out.writeString(this.restaurantId)
            out.writeString(this.poiName)
            out.writeInt(this.itemList.size)
            for (item in this.itemList) {
                out.writeParcelable(item, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiModel> = object : Parcelable.Creator<UiModel> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): UiModel {
                    val quoteId = parcel.readString()
                    val restaurantId = parcel.readString()
                    val poiName = parcel.readString()
                    val size = parcel.readInt()
                    // readParcelable returns a nullable value, so the list is built as nullable
                    // and cast to a non-null list without a check.
                    val itemList = ArrayList<FoodSummaryMultiplePickupDynamicListingUiModel.MpRestaurantList?>(size)
                    var index = 0
                    // Reads exactly size entries; a size of 0 gives an empty list.
                    while (index != size) {
                        // UiModel's class loader is used to resolve the entry classes when they
                        // are read.
                        itemList.add(parcel.readParcelable(UiModel::class.java.classLoader))
                        index++
                    }
                    return UiModel(
                        quoteId,
                        restaurantId,
                        poiName,
                        itemList as List<FoodSummaryMultiplePickupDynamicListingUiModel.MpRestaurantList>,
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<UiModel?>(size = size)
            }
        }
    }

    companion object {
        private const val defaultInt = 0
    }
}
