/*
 * Shows a scrolling list of taxi trip history. onCreate creates the history data, attaches this
 * activity and a data listener to it, then starts loading the first page. Later pages are
 * requested from the scroll listener when the list reaches its bottom and the data reports a next
 * page.
 */
package com.elmedex.taxi.menu.history

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import clicklisteners.CloseIconClickListener
import com.google.firebase.messaging.s_2
import com.elmedex.linemanshared.common.custom.view.LmTextView
import com.elmedex.linemanshared.common.view.CmmRvAdapter
import com.elmedex.taxi.databinding.TxMenuHistoryActivityBinding
import com.elmedex.taxi.summary.dialog.action.DlgAction1_1
import screen.BaseScreenActivity
import triphistory.HistoryDataListener
import triphistory.HistoryPageLoader
import triphistory.TripHistoryData

open class TxTripHistoryActivity : BaseScreenActivity() {

    /**
     * Inflated on first read, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        TxMenuHistoryActivityBinding.inflate(layoutInflater)
    }
    lateinit var recyclerView: RecyclerView
    lateinit var emptyLayout: LinearLayout
    lateinit var emptyText: LmTextView

    lateinit var mActivityData: TripHistoryData
    val dataListener = HistoryDataListener()
    val adapter by lazy { CmmRvAdapter(s_2()) }
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // At the bottom of the list, load the next page if there is one
            if (!recyclerView.canScrollVertically(1) && mActivityData.hasNext) {
                // Passes the stored nextCursor to the loader, whereas the first load in onCreate
                // passes null.
                DlgAction1_1.start(
                    this@TxTripHistoryActivity,
                    HistoryPageLoader(
                        this@TxTripHistoryActivity,
                        mActivityData.nextCursor
                    )
                )
            }
        }
    }

    /**
     * Final, so subclasses of this open class cannot override onCreate again.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        recyclerView = binding.recyclerView
        emptyLayout = binding.txEmptyLayout.txEmptyLayout
        emptyText = binding.txEmptyLayout.txEmptyText
        binding.txCloseIcon.setOnClickListener(CloseIconClickListener(this, 8))
        // mActivityData is created before the scroll listener is added, because onScrolled reads
        // it. Read any earlier, the lateinit would throw.
        mActivityData = TripHistoryData()
        mActivityData.callback.attach(this)
        mActivityData.listeners.add(dataListener)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.setAdapter(adapter)
        // The first request is started here with a null cursor, before any scrolling happens.
        DlgAction1_1.start(
            this,
            HistoryPageLoader(
                this,
                null
            )
        )
    }
}
