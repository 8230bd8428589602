/*
 * Runs a parcel search screen: text typed into the search field is filtered, debounced and sent
 * through CategoryLoader, and the results fill a RecyclerView. Each search goes through
 * searchParcels. With no cursor it starts a new result list. With the last result's tracking_id as
 * cursor, it appends the next page when the list is scrolled to its bottom. The fields keyword,
 * morePagesAvailable and isLoadingPage hold the paging state shared by the scroll listener and the
 * load callbacks. Adapter rows are typed by resultViewType, loadingViewType and footerViewType,
 * and createAdapter maps each type to its holder.
 */
package net.zalralia.elmedex.view.postal.list

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.view.CmmRvAdapter
import com.elmedex.linemanshared.utils.KeyboardUtils
import com.elmedex.parcel.features.list.data.SearchResult
import timber.log.Timber
import net.zalralia.elmedex.common.loader.CategoryLoader
import net.zalralia.elmedex.view.postal.list.component.order.PsTrackingHeaderHolder
import net.zalralia.elmedex.view.postal.list.component.order.PsTrackingFooterHolder
import net.zalralia.elmedex.view.postal.list.component.order.PsTrackingLoadingHolder

class PsTrackingSearchActivity: BaseActivity() {

    private val tag = PsTrackingSearchActivity::class.java.simpleName

    /**
     * Term whose results are currently listed; a page that arrives for a different term is
     * dropped.
     */
    private var keyword = ""

    /**
     * Copied from the last successful response; paging stops when it is false.
     */
    private var morePagesAvailable = false

    /**
     * Set before a page request and cleared when that request succeeds or fails, so repeated
     * scroll events at the bottom send only one page request.
     */
    private var isLoadingPage = false

    var resultViewType = 0
        private set

    val loadingViewType = 1

    val footerViewType = 2

    /**
     * Pending debounce timer, or null when no search is waiting.
     */
    private var searchTimer: CountDownTimer ?= null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // canScrollVertically(1) is false only once the list cannot move further down, so
            // paging starts only at the bottom edge.
            if (recyclerView.canScrollVertically(1)) {
                return
            }

            if (!morePagesAvailable || isLoadingPage) {
                return
            }

            val result  = adapter.items.lastOrNull { it.viewType == resultViewType }?.data as? PsTrackingHeaderHolder.PsTrackingResultItem
            // The next page's cursor is the last result's tracking_id; without one, no page is
            // requested.
            val id      = result?.parcel?.tracking_id ?: return

            isLoadingPage = true
            searchParcels(keyword, id)
        }
    }

    private val adapter: CmmRvAdapter by lazy { createAdapter() }

    /**
     * These lookups run on first use, so they must not be touched before setContentView in
     * onCreate.
     */
    private val common_search_autoCompleteView by lazy { findViewById<EditText>(R.id.common_search_autoCompleteView) }
    private val toolbar_close_imageButton by lazy { findViewById<ImageButton>(R.id.toolbar_close_imageButton) }
    private val postal_searchResult_recyclerView by lazy { findViewById<RecyclerView>(R.id.postal_searchResult_recyclerView) }
    private val postal_searchNoKeyword_layout by lazy { findViewById<View>(R.id.postal_searchNoKeyword_layout) }


    override fun getToolbarId(): Int = R.id.toolbar
    override fun getContainerId(): Int = R.id.postal_search_container_layout
    override fun getBackButtonId(): Int = R.id.toolbar_back_imageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ps_tracking_search)

        setupSearchBar()
        setupResultList()
    }

    private fun setupSearchBar() {

        //hide the default back button.
        setupToolbar(true)

        common_search_autoCompleteView.hint = getString(R.string.pt_search_parcel_guide)

        // Filters run in array order and each gets the previous one's output, so text is
        // uppercased before AlphanumericFilter strips disallowed characters.
        val filters = arrayOf<InputFilter>(
            InputFilter.AllCaps(),
            NonBlankFilter,
            AlphanumericFilter
        )
        common_search_autoCompleteView.filters = filters

        common_search_autoCompleteView.setOnEditorActionListener { v, actionId, event ->

            KeyboardUtils.hide(v)

            val term = v.text.toString()
            var result = false

            // Uses non-short-circuit `or`; any of the search key, the done key or an Enter key
            // press counts as a submit.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) or (actionId == EditorInfo.IME_ACTION_DONE) or
                (event?.action == KeyEvent.ACTION_DOWN && event?.keyCode == KeyEvent.KEYCODE_ENTER)) {

                if (term.isEmpty()) {

                    //disable searching when keyword is empty.

                } else {

                    //perform search
                    stopSearchTimer()
                    searchParcels(term)
                }

                // The action is consumed for every submit key, including when the term is empty.
                result = true

            }
            result
        }

        common_search_autoCompleteView.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

                if (s.isEmpty()) {

                    // Cancelling here stops a search typed just before clearing from refilling the
                    // emptied list.
                    stopSearchTimer()
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()

                } else {

                    triggerSearch()

                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Runs on every edit: with empty text the clear button is hidden and the text is
                // 16dp; otherwise the button shows and the text is 20dp.
                toggleSearchState(s.count() == 0)

                if (postal_searchResult_recyclerView != null) { postal_searchResult_recyclerView.visibility = View.VISIBLE }

            }

        })

        // The first touch makes the field focusable. Returning false leaves the touch to the
        // EditText's own handling.
        common_search_autoCompleteView.setOnTouchListener { _, _ ->
            common_search_autoCompleteView.isFocusableInTouchMode = true

            //do not consume the touch event.
            false
        }

        toolbar_close_imageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing the text goes through the TextWatcher, which stops the timer and
                // empties the list.
                common_search_autoCompleteView.setText("")
            }
        })
        toolbar_close_imageButton.setBackgroundDrawable(null)
        toolbar_close_imageButton.setImageResource(R.drawable.ps_search_clear)

        // The default argument gives the state used for an empty field: no clear button and 16dp
        // text.
        toggleSearchState()
    }

    private fun setupResultList() {
        postal_searchResult_recyclerView.adapter        = adapter
        postal_searchResult_recyclerView.layoutManager  = LinearLayoutManager(this)
        postal_searchResult_recyclerView.setHasFixedSize(true)
        postal_searchResult_recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Every call hides the no-result layout; only onLoadSuccess makes it visible again.
     */
    private fun toggleSearchState(isSearching: Boolean = true) {

        postal_searchNoKeyword_layout.visibility = View.INVISIBLE

        if (isSearching) {
            toolbar_close_imageButton.isEnabled = false
            toolbar_close_imageButton.visibility = View.GONE

            common_search_autoCompleteView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

        } else {
            toolbar_close_imageButton.isEnabled = true
            toolbar_close_imageButton.visibility = View.VISIBLE

            common_search_autoCompleteView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)

        }

    }

    /**
     * A null cursor asks for the first page of term; a non-null cursor asks for the page after
     * that tracking_id.
     */
    private fun searchParcels(term: String, cursor: String? = null) {

        CategoryLoader.load(this, object: CategoryLoader.CategoryLoadListener<SearchResult.Loader> {

            override fun onPreLoad(loader: SearchResult.Loader) {
                Timber.d("It's starting")
            }

            override fun onLoadSuccess(loader: SearchResult.Loader) {

                // Only page requests set isLoadingPage, so only they clear it.
                if (cursor != null) isLoadingPage = false

                // A response without a result leaves the list, keyword and paging state untouched.
                val result = loader.result ?: return

                // A first page replaces everything. A later page is kept only if its term still
                // matches keyword, so a page for an old term is not appended after the user starts
                // a new search.
                if (cursor == null) {
                    adapter.items.clear()
                } else if (term != keyword) {
                    return
                }

                keyword = term

                // The old trailing loading or footer row is removed before the new results are
                // appended, so exactly one trailing row follows the results.
                adapter.items.removeAll { it.viewType == loadingViewType }
                adapter.items.removeAll { it.viewType == footerViewType }

                morePagesAvailable = result.hasMorePage

                result.parcelList?.forEach {
                    adapter.items.add(CmmRvAdapter.ListItem(resultViewType, PsTrackingHeaderHolder.PsTrackingResultItem(it)))
                }

                // Example: 10 results with hasMorePage true end with one loading row; the next
                // page removes it, appends its results, and adds a footer once hasMorePage is
                // false.
                if (adapter.items.size > 0) {

                    if (morePagesAvailable) {
                        adapter.items.add(CmmRvAdapter.ListItem(loadingViewType, this))
                    } else {
                        adapter.items.add(CmmRvAdapter.ListItem(footerViewType, this))
                    }

                } else {
                    // Shown when the list is still empty after this response, for example a first
                    // page with no parcels.
                    postal_searchNoKeyword_layout.visibility = View.VISIBLE
                }

                adapter.notifyDataSetChanged()

            }

            override fun onPostLoad(loader: SearchResult.Loader) {
                // The request: this term, after this cursor.
                loader.load(term, cursor)
            }

            override fun onLoadFailed(loader: SearchResult.Loader, error: Int) {
                if (cursor != null) isLoadingPage = false
                Timber.e("Search Failed : $error")
            }

            override fun createModel(): SearchResult.Loader {
                return SearchResult.Loader()
            }

        })
    }

    private fun triggerSearch(){

        stopSearchTimer()

        // Each keystroke restarts the 500 ms countdown: typing "A" then "B" 200 ms apart searches
        // once, for "AB", 500 ms after the "B".
        searchTimer = object: CountDownTimer(500, 500) {
            override fun onFinish() {
                // Reads the field when the timer fires, not when it was started, so the latest
                // text is searched.
                searchParcels(common_search_autoCompleteView.text.toString())
            }
            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }

    private fun stopSearchTimer() {
        searchTimer?.cancel()
        searchTimer = null
    }

    private fun createAdapter(): CmmRvAdapter {

        return CmmRvAdapter(object : CmmRvAdapter.ViewHolderBuilder {
            override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, type: Int): CmmRvAdapter.ItemViewHolder<Any> {

                // Any unknown type falls back to the result holder.
                val holder = when (type) {
                    resultViewType  -> PsTrackingHeaderHolder(inflater, parent)
                    loadingViewType -> PsTrackingLoadingHolder(inflater, parent)
                    footerViewType  -> PsTrackingFooterHolder(inflater, parent)
                    else            -> PsTrackingHeaderHolder(inflater, parent)
                }

                @Suppress("UNCHECKED_CAST")
                return holder as CmmRvAdapter.ItemViewHolder<Any>
            }
        })
    }

    private object NonBlankFilter : InputFilter {
        override fun filter(source: CharSequence?, sourceStart: Int, sourceEnd: Int, dest: Spanned, destStart: Int, destEnd: Int) : CharSequence? {

            // Returning null keeps the typed text as it is; a non-blank edit into non-blank text
            // is logged and passed through unchanged.
            if (source?.isBlank()!! || dest.isBlank()) {
                return null
            }

            Timber.d("'$source', $sourceStart, $sourceEnd, '$dest'")
            return source
        }
    }

    private object AlphanumericFilter : InputFilter {
        /**
         * Kept as a lambda so the same check can go to both filter and all.
         */
        private val AlphanumericCheck = { c:Char ->
            isAlphanumeric(c)
        }

        override fun filter(source: CharSequence?, sourceStart: Int, sourceEnd: Int, dest: Spanned, destStart: Int, destEnd: Int) : CharSequence? {

            // Example: pasting "AB-12" gives "AB12".
            val result = source?.filter(AlphanumericCheck)

            Timber.d("'$source', $sourceStart, $sourceEnd, '$dest' --> $result")

            // replace the input only when it contains characters that are not allowed
            return if (!source?.all(AlphanumericCheck)!!) result else null
        }

        fun isAlphanumeric(c: Char): Boolean {
            // Letters must be ASCII, while Character.isDigit also accepts digits from other
            // scripts.
            return c in 'a'..'z' || c in 'A'..'Z' || Character.isDigit(c)
        }

    }

}
