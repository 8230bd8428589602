/*
 * Shows a screen for searching address books: a toolbar text field for the query and a vertical
 * list whose rows come from the view model. onCreate builds the binding, sets up the toolbar and
 * the list, puts a skeleton placeholder over the list, and then attaches five observer objects to
 * the view model's loading, addressBooks, error, navigation and toast streams. Typed text reaches
 * the view model through the text watcher and editor-action objects. Results come back through the
 * observers, each of which holds this activity.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.search.presenter

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import addressbooksearch.AddressBookAdapter
import addressbooksearch.AddressBookSearchViewModel
import addressbooksearch.AddressBooksObserver
import addressbooksearch.EditorActionListener
import addressbooksearch.ErrorObserver
import addressbooksearch.LoadingObserver
import addressbooksearch.NavigationObserver
import addressbooksearch.QueryChangedCallback
import addressbooksearch.ToastObserver
import com.elmedex.base.presentation.extension.showKeyboard
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.elmedex.linemanshared.common.view.ElmedexTextFieldToolbar
import com.elmedex.linemanshared.databinding.ActivityAddressBookSearchBinding
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import skeleton.SkeletonLoader
import textwatcher.TextChangeWatcher

class AddressBookSearchActivity : BaseActivity() {

    lateinit var binding: ActivityAddressBookSearchBinding
    val viewModel by viewModel<AddressBookSearchViewModel>()
    /**
     * Lazy, so the RecyclerView and the skeleton loader builder below receive the same adapter
     * instance.
     */
    val adapter by lazy { AddressBookAdapter(AddressBookAdapterCallback(this)) }
    /**
     * Read lazily from the launching intent on first access; null when the extra is missing.
     */
    val tripRefId by lazy { intent.getStringExtra("extra_trip_ref_id") }
    val service by lazy { intent.getStringExtra("extra_service") }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var skeletonLoader: SkeletonLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddressBookSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            toolbar.initialize()

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@AddressBookSearchActivity.adapter
            }

            // Placeholder of 10 shimmering, animated rows built from the skeleton item layout over
            // the same list and adapter.
            val builder = SkeletonLoader.Builder(recyclerView, this@AddressBookSearchActivity.adapter)
            builder.itemCount = 10
            builder.shimmerEnabled = true
            builder.animated = true
            builder.layoutRes = R.layout.item_address_book_search_skeleton
            skeletonLoader = SkeletonLoader(builder)
        }

        with(viewModel) {
            observe(this@AddressBookSearchActivity, loading, LoadingObserver(this@AddressBookSearchActivity))
            observeEvent(this@AddressBookSearchActivity, addressBooks, AddressBooksObserver(this@AddressBookSearchActivity))
            observeEvent(this@AddressBookSearchActivity, error, ErrorObserver(this@AddressBookSearchActivity))
            observe(this@AddressBookSearchActivity, navigation, NavigationObserver(this@AddressBookSearchActivity))
            observeEvent(this@AddressBookSearchActivity, toast, ToastObserver(this@AddressBookSearchActivity))
        }
    }

    /**
     * The query is captured before launching, so the tracked value is the one at the moment of the
     * press; overridePendingTransition(0, 0) removes the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, 0)
        val query = viewModel.query
        viewModel.viewModelScope.launch {
            viewModel.trackClick(query, TSClickTarget.BACK, null)
        }
    }

    private fun ElmedexTextFieldToolbar.initialize() {
        setHint(getString(R.string.search_address_placeholder))

        // Calls finish() directly, so a tap here skips the BACK click tracking done in
        // onBackPressed.
        getNavigationButton().setOnClickListener {
            finish()
        }

        with(getTextInput()) {
            findViewById<ImageView>(R.id.ivClearText).setOnClickListener {
                // Only the view model's query is reset here; the field's text is not changed in
                // this handler.
                viewModel.query = ""
            }

            setOnEditorActionListener(EditorActionListener(this, this@AddressBookSearchActivity))
            // The keyboard opens as soon as the screen is built, so the user can type right away.
            showKeyboard()
            addTextWatcher(TextChangeWatcher(QueryChangedCallback(this@AddressBookSearchActivity)))
        }
    }
}
