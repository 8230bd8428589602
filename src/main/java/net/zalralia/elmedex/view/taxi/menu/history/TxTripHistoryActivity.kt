/*
 * Shows a paged list of past trips. onCreate binds the views, creates a TxTripHistoryData holder
 * and requests the first page. Each page is loaded through ApiRequests into that holder, and
 * onLoadFinished either shows the empty message or hands the holder's trips to the adapter.
 * Scrolling to the bottom requests the next page using the holder's nextCursor. isLoadingPage
 * keeps a second request from starting while one is still running.
 */
package net.zalralia.elmedex.view.taxi.menu.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.custom.view.LmTextView
import com.elmedex.linemanshared.common.utils.StringUtils
import com.elmedex.linemanshared.common.utils.loader.StateChangeContract
import com.elmedex.linemanshared.common.view.BaseViewHolders
import net.zalralia.elmedex.api.request.ApiRequests
import net.zalralia.elmedex.view.taxi.common.LoaderResult
import net.zalralia.elmedex.view.taxi.menu.history.loader.TripHistoryLoader
import net.zalralia.elmedex.view.taxi.menu.history.holder.TxCsHistoryViewHolder
import net.zalralia.elmedex.view.taxi.menu.history.holder.TxHistoryViewHolder

class TxTripHistoryActivity : BaseActivity(), View.OnClickListener {

    @BindView(R.id.recyclerView)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.tx_empty_layout)
    lateinit var mEmptyLayout: LinearLayout

    @BindView(R.id.tx_empty_text)
    lateinit var mEmptyText: LmTextView

    @BindView(R.id.tx_close_icon)
    lateinit var mImageViewClose: ImageView

    /**
     * Shared by the view-holder factory, the scroll listener and every load. Each load receives
     * it, and the screen reads back trips, hasNextPage, nextCursor and isCsHistory from it, so it
     * must exist before the adapter builds rows or the list scrolls.
     */
    private lateinit var mActivityData: TxTripHistoryData

    /**
     * Set when a load starts and cleared on failure or finish. If neither callback ran, no further
     * page could be requested from the scroll listener.
     */
    private var isLoadingPage = false

    /**
     * Events from the data holder are discarded here, so the list only changes when onLoadFinished
     * runs.
     */
    private val adapterListener: StateChangeContract.StateChangeListener<Any> = NoOpAdapterListener

    private val emptyMessageText by lazy {
        getString(R.string.tx_triphistory_nohistory)
    }

    /**
     * The factory ignores viewType, so every row on one screen uses the same holder kind, picked
     * from the isCsHistory flag of mActivityData.
     */
    private val adapter: BaseViewHolders by lazy {
        BaseViewHolders(object: BaseViewHolders.ViewHolderFactory {
            override fun createViewHolder(inflater: LayoutInflater, container: ViewGroup, viewType: Int): BaseViewHolders.ItemViewHolder<*> {
                return if (mActivityData.isCsHistory) {
                    TxCsHistoryViewHolder(inflater, container)
                } else {
                    TxHistoryViewHolder(inflater, container)
                }
            }
        })
    }

    private var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Every scroll callback that finds the list at its end starts a load, as long as
            // hasNextPage holds and no load is already running.
            if (!recyclerView.canScrollVertically(1)) { // 1 is for down
                // scroll to bottom
                if (mActivityData.hasNextPage && !isLoadingPage) {
                    loadTrips(mActivityData.nextCursor)
                }
            }
        }
    }

    /**
     * Order matters here. Views must be bound before setup touches them, and mActivityData must
     * exist before the adapter or the scroll listener can read it. The first load comes last, once
     * the list can show its result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tx_menu_history_activity)
        ButterKnife.bind(this)
        setupActivityData()
        setupRecyclerView()
        setupCloseButton()
        loadTrips()
    }

    private fun setupCloseButton() {
        mImageViewClose.setOnClickListener(this)
    }

    private fun setupActivityData() {
        mActivityData = TxTripHistoryData()
        mActivityData.attach(this)
        mActivityData.setStateChangeListener(adapterListener)
    }

    private fun setupRecyclerView() {
        mRecyclerView.addOnScrollListener(scrollListener)
        mRecyclerView.adapter = adapter
    }

    /**
     * With no cursor the request is sent without one and fetches the first page. A non-empty
     * cursor, such as nextCursor from the scroll listener, asks for the page after it.
     */
    private fun loadTrips(cursor: String? = null) {
        isLoadingPage = true
        ApiRequests.execute(this, object : ApiRequests.Callback<TripHistoryLoader> {
            override fun createLoader(): TripHistoryLoader = TripHistoryLoader()

            override fun onLoadStart(loader: TripHistoryLoader) {
                val request = TripHistoryLoader.TripHistoryRequest()
                if (StringUtils.isNotEmpty(cursor)) {
                    request.setCursor(cursor)
                }
                loader.load(request, mActivityData)
            }

            override fun onLoadProgress(loader: TripHistoryLoader, total: Int) {
            }

            override fun onLoadResult(loader: TripHistoryLoader, total: Int): LoaderResult {
                return LoaderResult(-1, "", loader.data, false)
            }

            override fun onLoadFailed(loader: TripHistoryLoader, loaderId: Int) {
                isLoadingPage = false
            }

            override fun onLoadFinished(loader: TripHistoryLoader) {
                isLoadingPage = false
                // The adapter is given the holder's whole trips list on every finish, not just the
                // newly loaded page.
                if (mActivityData.trips.isEmpty()) {
                    mRecyclerView.visibility = View.GONE
                    mEmptyLayout.visibility = View.VISIBLE
                    mEmptyText.text = emptyMessageText
                } else {
                    mEmptyLayout.visibility = View.GONE
                    mRecyclerView.visibility = View.VISIBLE
                    adapter.setItems(mActivityData.trips)
                }
            }
        })
    }

    /**
     * Only the close icon registers this listener, and clicking it finishes the screen.
     */
    override fun onClick(view: View?) {
        view?.apply {
            when (id) {
                mImageViewClose.id -> finish()
            }
        }
    }

    private object NoOpAdapterListener: StateChangeContract.StateChangeListener<Any> {
        override fun onEvent(data: Any, type: Int) {
        }
    }
}
