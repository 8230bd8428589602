/*
 * Shows a three-column grid of mart categories for an optional tag passed in the launching intent.
 * onCreate builds the view first, then subscribes to the view model, and only then asks it to
 * load, so the categories and loading states it emits reach the adapter and the loading
 * placeholder. Tapping a category that has a deep link opens it through internalDeepLinkLauncher,
 * and a category with no deep link does nothing.
 */
package com.elmedex.mart.feature.category.presentation.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.elmedex.base.presentation.extension.dp
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.view.DividerDecoration
import com.elmedex.linemanshared.common.view.SpacingDecoration
import com.elmedex.linemanshared.common.view.loading.GuideLine
import com.elmedex.linemanshared.common.view.loading.LoadingIndicatorFactory
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.mart.R
import com.elmedex.mart.databinding.ActivityMartCategoryBinding
import com.elmedex.mart.feature.category.presentation.category.adapter.CategoryAdapter
import com.elmedex.mart.feature.category.presentation.category.model.CategoryItem
import org.koin.androidx.viewmodel.ext.android.viewModel

class MartCategoryActivity : BaseActivity() {

    private lateinit var binding: ActivityMartCategoryBinding

    private val viewModel by viewModel<MartCategoryViewModel>()

    private var loadingView: GuideLine? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMartCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupViews must run before observeViewModel, because the observers use the lateinit
        // adapter and the loadingView that it assigns.
        setupViews()
        observeViewModel()

        viewModel.loadCategories(extraTag)
    }

    private fun setupViews() {
        binding.toolbar.apply {
            setTitle(getString(R.string.mart_category_title))
            setOnNavigationClickListener { finish() }
        }

        adapter = CategoryAdapter { item ->
            item.deepLink?.let { deepLink ->
                internalDeepLinkLauncher.navigate(
                    this,
                    deepLink
                )
            }
        }

        binding.rvMartCategory.apply {
            // The span count of 3 fixes the number of columns in the grid.
            layoutManager = GridLayoutManager(this@MartCategoryActivity, 3)
            addItemDecoration(SpacingDecoration(1.dp))
            addItemDecoration(DividerDecoration.create(4))
            // The qualified reference reads the activity's adapter field, not the RecyclerView's
            // own adapter property that this apply block is setting.
            adapter = this@MartCategoryActivity.adapter
        }

        // Placeholder rows shown over the list while categories load
        loadingView = LoadingIndicatorFactory
            .attach(binding.rvMartCategory, adapter)
            .setEnabled(true)
            .setThreshold(6)
            .setLayout(R.layout.item_mart_category_loading)
            .build()
    }

    private fun observeViewModel() {
        subscribeToBaseObservables(viewModel)

        observe(viewModel.categories) { categories ->
            submitCategories(categories)
        }

        observe(viewModel.loading) { isLoading ->
            setLoading(isLoading)
        }
    }

    private fun submitCategories(data: List<CategoryItem>) {
        adapter.submitItems(data)
    }

    private fun setLoading(isLoading: Boolean) {
        // Does nothing while loadingView is null, which it is until setupViews assigns it.
        loadingView?.run {
            if (isLoading) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * This is null when the extra is absent, and the key must match the one written in
     * createIntent.
     */
    private val extraTag: String?
        get() = intent?.getStringExtra("EXTRA_TAG")

    private lateinit var adapter: CategoryAdapter

    companion object {
        /**
         * A null tag is stored as a null extra, so loadCategories then receives null.
         */
        fun createIntent(
            context: Context,
            tag: String?
        ): Intent {
            return Intent(context, MartCategoryActivity::class.java).apply {
                putExtra("EXTRA_TAG", tag)
            }
        }
    }

}
