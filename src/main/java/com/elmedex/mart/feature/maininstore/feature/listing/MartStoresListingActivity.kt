/*
 * Shows a paged list of stores for a title and deeplink URI that are passed in the launching
 * intent. onCreate inflates the layout, sets up the adapter, footer helper and scroll paging, and
 * subscribes to the view model. Only then does it pass in the deeplink and request the first page,
 * so the observers are in place before any load starts. The view model's stores, loading and
 * loadMoreVisible streams drive the list contents, the loading indicator and the load-more footer.
 * Tapping a store navigates to that store's URL.
 */
package com.elmedex.mart.feature.maininstore.feature.listing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.base.presentation.recyclerview.PaginationHelper
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.view.loading.GuideLine
import com.elmedex.linemanshared.common.view.loading.LoadingIndicatorFactory
import com.elmedex.linemanshared.common.view.loadmore.LoadMoreFooterAdapterHelper
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeNotNull as observeNonNull
import com.elmedex.mart.R
import com.elmedex.mart.databinding.ActivityMartStoreListingBinding
import com.elmedex.mart.feature.search.presentation.store.adapter.StoreListAdapter
import com.elmedex.mart.feature.search.presentation.store.model.StoreUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MartStoresListingActivity : BaseActivity() {

    private val viewModel: MartStoresListingViewModel by viewModel()

    /**
     * Read from the intent on every access, and null when the extra was not supplied.
     */
    private val deeplinkUri: Uri?
        get() = intent.getParcelableExtra(EXTRA_DEEPLINK_URI)

    private val titleExtra: String
        get() = intent.getStringExtra(EXTRA_TITLE).orEmpty()

    private lateinit var binding: ActivityMartStoreListingBinding
    private lateinit var adapter: StoreListAdapter
    private lateinit var loadMoreFooterAdapterHelper: LoadMoreFooterAdapterHelper
    /**
     * Nullable so that setLoadingMore does nothing until setupViews has built the indicator.
     */
    private var paginator: GuideLine? = null

    companion object IntentFactory {

        private const val EXTRA_DEEPLINK_URI = "EXTRA_DEEPLINK_URI"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        /**
         * Both extras set here are read back through the deeplinkUri and titleExtra getters.
         */
        fun createIntent(context: Context, title: String, deeplinkUri: Uri): Intent {
            return Intent(context, MartStoresListingActivity::class.java).apply {
                putExtra(EXTRA_DEEPLINK_URI, deeplinkUri)
                putExtra(EXTRA_TITLE, title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMartStoreListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        // The deeplink is handed to the view model before the first load is requested.
        viewModel.setDeeplinkUri(deeplinkUri)
        viewModel.loadStores()
    }

    private fun setupViews() {
        binding.toolbar.apply {
            setTitle(titleExtra)
            setOnNavigationClickListener { finish() }
        }
        // The store adapter is built first because setupFooterAdapter receives it and fills in the
        // lateinit loadMoreFooterAdapterHelper, which is read later in this method.
        adapter = StoreListAdapter().apply {
            setOnStoreClick { store, _ -> navigationController.navigate(this@MartStoresListingActivity, store.store.url) }
            // Item taps pass the whole store model to navigate, while store taps pass only the
            // URL.
            setOnItemClick { store, _, _ ->
                navigationController.navigate(this@MartStoresListingActivity, store.store.url,store)
            }
            // This unchecked cast lets the typed StoreListAdapter go to the helper, which takes a
            // ViewHolder-generic adapter.
            setupFooterAdapter(this as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        }
        binding.rvMartStoreListing.apply {
            val layoutManager = LinearLayoutManager(this@MartStoresListingActivity)
            this.layoutManager = layoutManager
            // The RecyclerView is given the adapter the footer helper built from StoreListAdapter,
            // not StoreListAdapter itself.
            this.adapter = loadMoreFooterAdapterHelper.adapter
            // PaginationHelper, bound to this layout manager, triggers viewModel.loadMore.
            PaginationHelper.attach(this, layoutManager) { viewModel.loadMore() }
            // The loading indicator is attached to the same footer adapter that the list displays.
            paginator = LoadingIndicatorFactory.attach(this, loadMoreFooterAdapterHelper.adapter)
                .setEnabled(true)
                .setThreshold(6)
                .setLayout(R.layout.item_loading_view)
                .build()
        }
    }

    private fun observeViewModel() {
        subscribeToBaseObservables(viewModel)
        observe(viewModel.stores, ::renderStores)
        observeNonNull(viewModel.loading, ::setLoadingMore)
        observeNonNull(viewModel.loadMoreVisible, ::setLoadMoreFooterVisible)
    }

    private fun renderStores(stores: List<StoreUiModel>) {
        adapter.submitList(stores)
    }

    private fun setLoadingMore(loading: Boolean) {
        // The safe call skips show and hide while paginator is still null.
        paginator?.apply {
            if (loading) show() else hide()
        }
    }

    private fun setLoadMoreFooterVisible(visible : Boolean) {
        loadMoreFooterAdapterHelper.setVisible(visible)
    }

    private fun setupFooterAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // Runs inside the adapter's apply block in setupViews, so this field is assigned before
        // the RecyclerView reads it.
        loadMoreFooterAdapterHelper = LoadMoreFooterAdapterHelper.Builder().adapter(adapter).build()
    }
}
