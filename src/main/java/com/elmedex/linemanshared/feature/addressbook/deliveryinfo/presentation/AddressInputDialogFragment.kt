/*
 * Shows a modal dialog with a list of addresses and a group of label chips; its title, button
 * text, list focus and input fields come from the fragment arguments. onViewCreated binds the
 * views, attaches the adapter and starts observing the AddressInputViewModel, then hands it the
 * fields. Four observers carry the view model's state into the UI: the list items, whether the
 * apply button works, whether the list is editable (which also sets whether the dialog can be
 * dismissed), and the result. Pressing the enabled apply button calls submit on the view model.
 * Its result event is then passed to the listener together with the selected chip label.
 */
package com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressLabelChipGroup

import event.EventObserver

import addresslist.AddressAdapter

import addressmodel.AddressModel

import clicklistener.DisabledClickListener

import com.elmedex.linemanshared.common.base.BaseDialogFragment

import addressinput.AddressInputViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import dialogstyle.Presentation

class AddressInputDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * Focus position used when the arguments carry no "focus_position" entry.
         */
        private const val DEFAULT_INDEX = 0
    }

    // region -- Properties --
    interface Listener {
        /**
         * selectedAddressLabel is an empty string when no chip is selected.
         */
        fun onResult(fragment: AddressInputDialogFragment, values: Map<String, String>, selectedAddressLabel: String)
    }

    /**
     * If no listener is set when a result arrives, the result is dropped.
     */
    var listener : Listener? = null

    private val viewModel : AddressInputViewModel by viewModel()

    override val presentation: Presentation.Mode
        get() = Presentation.Mode.MODAL

    /**
     * Created on first access in onViewCreated. Its click handler keeps a reference back to this
     * fragment.
     */
    private val adapter : AddressAdapter by lazy {
        AddressAdapter().apply {
            itemClickHandler = AddressItemClickHandler(this@AddressInputDialogFragment)
        }
    }

    /**
     * This and the views below are assigned only in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var labelChips: AddressLabelChipGroup

    private lateinit var rootView : View
    private lateinit var contentView : View
    private lateinit var recyclerView : RecyclerView
    private lateinit var titleView: TextView
    private lateinit var applyButton : ElmedexButton
    // endregion -- Properties --
    // region -- Lifecycle --
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_addressinput_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view

        contentView = view.findViewById(R.id.constraintlayout_text_input_list_dialog_fragment_content)
        recyclerView = view.findViewById(R.id.recyclerview_text_input_list_dialog_fragment)
        titleView = view.findViewById(R.id.textview_text_input_list_dialog_fragment)
        applyButton = view.findViewById(R.id.textview_text_input_list_dialog_fragment_apply)
        labelChips = view.findViewById(R.id.layoutAddressLabelChips)

        // Without arguments the title and button keep their layout text, and the adapter's focus
        // position is left unchanged.
        arguments?.let {
            titleView.text = it.getString("title") ?: ""
            applyButton.setLabel(it.getString("button_text") ?: "")
            adapter.focusPosition = it.getInt("focus_position", DEFAULT_INDEX)
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // Fields are passed only after they are registered, and a missing "fields" argument
        // becomes an empty list.
        viewModel.enabled.observe(viewLifecycleOwner, enabledObserver)
        viewModel.result.observe(viewLifecycleOwner, resultObserver)
        viewModel.mode.observe(viewLifecycleOwner,modeObserver)
        viewModel.items.observe(viewLifecycleOwner,itemsObserver)
        viewModel.setFields(arguments?.getParcelableArrayList("fields") ?: ArrayList())


    }

    // endregion -- Lifecycle --

    // region -- Private --
    private val resultObserver =
        EventObserver<Map<String, String>> {
            listener?.onResult(this, it, labelChips.selecting.orEmpty())
        }

    private val itemsObserver =
        Observer<List<AddressModel>> {
            adapter.setItems(it)
            // Redraws the whole list, because setItems replaces the data without reporting what
            // changed.
            adapter.notifyDataSetChanged()
        }

    private val enabledObserver =
        Observer<Boolean> {
            applyButton.isEnabled = it
            // The click handler is swapped along with isEnabled, so a disabled button never
            // reaches submit.
            if(it)
                applyButton.setOnClickListener(::onClickSubmit)
            else
                applyButton.setOnClickListener(DisabledClickListener())
        }

    private val modeObserver =
        Observer<Boolean> {
            // One flag drives both: when mode is true the list items are enabled and the dialog
            // cannot be dismissed.
            adapter.enabled = it
            adapter.notifyDataSetChanged()
            setDismissible(!it)
        }

    /**
     * Takes a View parameter so it can be passed as a click-listener method reference; the view
     * itself is not used.
     */
    private fun onClickSubmit(v: View) {
        viewModel.submit()
    }
    // endregion -- Private --
}
