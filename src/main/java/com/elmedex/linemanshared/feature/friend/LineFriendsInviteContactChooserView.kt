/*
 * Shows a searchable contact list for inviting friends and switches between a shimmering skeleton
 * list, the contact list and an empty-state message. Text typed in the search bar goes out through
 * the filter callback, and the host answers by calling setContacts. That call pushes the list to
 * the cycler-backed adapter and picks which views are visible. Row clicks and load-more requests
 * from the adapter are passed on to callbacks set after construction. The current list is saved in
 * SavedState and replayed through setContacts on restore.
 */
package com.elmedex.linemanshared.feature.friend

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.feature.friend.data.LineFriendContactUiModel
import com.elmedex.linemanshared.databinding.ViewLineFriendChooserBinding

import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec

import friendchooser.ContactListUpdate
import friendchooser.ContactRowCreator
import friendchooser.ContactRowMatch
import friendchooser.LineFriendContactRecycler
import friendchooser.LoadingRowCreator
import friendchooser.LoadingRowMatch

import skeleton.SkeletonLoader

class LineFriendsInviteContactChooserView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val searchBar: EditText
    val clearButton: ImageView
    private val contactRecycler: RecyclerView
    private val loadingRecycler: RecyclerView
    val emptyLayout: LinearLayout
    val errorTitleView: TextView
    val errorSubtitleView : TextView
    /**
     * setContacts replaces this with a new list, and the list is written into the saved state.
     */
    var contacts: List<LineFriendContactUiModel> = ArrayList()
    private val contactAdapter: LineFriendContactRecycler
    private val skeleton : SkeletonLoader
    /**
     * The three listeners start as null and are called with safe calls, so events before a setter
     * runs are dropped.
     */
    private var onLoadMoreListener : (() -> Unit)? = null
    private var onContactClickListener: ((Int, String, Bundle) -> Unit)? = null
    private var onContactFilterListener: ((String) -> Unit)? = null

    init {
        // Passing this with attachToParent true puts the inflated layout inside this FrameLayout.
        val binding = ViewLineFriendChooserBinding.inflate(LayoutInflater.from(context), this, true)
        searchBar = binding.layoutSearchBar.etSearchBar
        clearButton = binding.layoutSearchBar.ivClear
        contactRecycler = binding.rcvLineFriendChooser
        loadingRecycler = binding.rcvLineFriendLoading
        emptyLayout = binding.layoutEmptyFriendList
        errorTitleView = binding.tvErrorFriendListTitle
        errorSubtitleView = binding.tvErrorFriendListSubTitle
        // Layout managers must be set before the adapter block, because the require there fails
        // without one.
        contactRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        loadingRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Clearing the text fires the text-changed listener below, so the filter callback receives
        // an empty string.
        clearButton.setOnClickListener {
            searchBar.setText("")
        }
        searchBar.setHint(R.string.user_referral_choose_line_friend_search)
        searchBar.addTextChangedListener {
            onContactFilterListener?.invoke(it.toString())
        }

        // The Done action hides the keyboard and returns true to consume the event. Any other
        // action returns false and keeps the default handling.
        searchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                context.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(searchBar.windowToken, 0)
                true
            } else {
                false
            }
        }

        // The lambdas read the listener fields when they are invoked, not when they are created,
        // so listeners set later still receive events.
        contactAdapter = LineFriendContactRecycler(
            { position, contactId, bundle ->
                onContactClickListener?.invoke(position, contactId, bundle)
            },
            {
                onLoadMoreListener?.invoke()
            }
        ).also { adapter ->
            require(contactRecycler.layoutManager != null) { "RecyclerView needs a layoutManager assigned." }
            // Two row specs, then the cycler is bound to the list view
            adapter.cycler = Recycler.adopt<LineFriendContactUiModel>(contactRecycler) {
                // Each row type gets its own spec, one for InviteContact items and one for Loading
                // items, and each spec's creator is given the adapter.
                row(StandardRowSpec<LineFriendContactUiModel, LineFriendContactUiModel.InviteContact, View>(ContactRowMatch).apply { create(ContactRowCreator(adapter)) })
                row(StandardRowSpec<LineFriendContactUiModel, LineFriendContactUiModel.Loading, View>(LoadingRowMatch).apply { create(LoadingRowCreator(adapter)) })
            }
            adapter.stableIds = false
            // The cycler starts with an empty list, so it holds data before the first setContacts
            // call.
            adapter.cycler.update(ContactListUpdate(emptyList(), adapter))
        }
        skeleton = SkeletonLoader(
            SkeletonLoader.Builder(loadingRecycler).apply {
                shimmerEnabled = true
                layoutRes = R.layout.layout_line_friends_contact_skeleton
            }
        )
        // The view opens in the loading state and stays there until setContacts is called.
        showLoading()
    }

    fun showLoading() {
        skeleton.show()
        contactRecycler.isVisible = false
        loadingRecycler.isVisible = true
        emptyLayout.isVisible = false
    }

    /**
     * There are three outcomes. With an empty list and isFilter true, the search-empty texts are
     * shown. With an empty list and isFilter false, the general empty texts are shown. With a
     * non-empty list, only the list is shown. In both empty cases the contact list stays visible
     * next to the empty layout.
     */
    fun setContacts(contacts: List<LineFriendContactUiModel>, isFilter: Boolean) {
        // toMutableList makes a new list, so later changes to the caller's list do not alter the
        // stored field.
        this.contacts = contacts.toMutableList()
        contactAdapter.stableIds = false
        contactAdapter.cycler.update(ContactListUpdate(contacts, contactAdapter))
        if (contacts.isEmpty()) {
            if (isFilter) {
                skeleton.hide()
                contactRecycler.isVisible = true
                loadingRecycler.isVisible = false
                emptyLayout.isVisible = true
                errorTitleView.text = context.getString(R.string.user_referral_choose_line_friend_search_empty_title)
                errorSubtitleView.text = context.getString(R.string.user_referral_choose_line_friend_search_empty_desc)
            } else {
                skeleton.hide()
                contactRecycler.isVisible = true
                loadingRecycler.isVisible = false
                emptyLayout.isVisible = true
                errorTitleView.text = context.getString(R.string.user_referral_choose_line_friend_empty_title)
                errorSubtitleView.text = context.getString(R.string.user_referral_choose_line_friend_empty_desc)
            }
        } else {
            skeleton.hide()
            contactRecycler.isVisible = true
            loadingRecycler.isVisible = false
            emptyLayout.isVisible = false
        }
    }

    /**
     * When the super state is null, nothing is saved and null is returned. Otherwise the current
     * contacts are stored alongside the super state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()?.let { superState ->
            return SavedState(superState).apply {
                contacts = ArrayList()
                contacts = this@LineFriendsInviteContactChooserView.contacts
            }
        } ?: return null
    }

    /**
     * The restored list is replayed with isFilter false, so an empty list shows the general empty
     * texts rather than the search ones. Any state that is not a SavedState goes straight to
     * super.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            contacts = state.contacts
            setContacts(contacts,false)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun setOnContactClickListener(onContactClickListener: ((Int, String, Bundle) -> Unit)?) {
        this.onContactClickListener = onContactClickListener
    }

    fun setOnContactFilter(onContactFilterListener: ((String) -> Unit)?) {
        this.onContactFilterListener = onContactFilterListener
    }

    fun setOnLoadMoreRequest(onLoadMoreListener: (() -> Unit)?) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    /**
     * writeToParcel writes the super state first and the list second, and the parcel constructor
     * reads them back in that same order.
     */
    class SavedState : AbsSavedState {
        lateinit var contacts: List<LineFriendContactUiModel>

        internal constructor(superState: Parcelable) : super(superState)

        @Suppress("UNCHECKED_CAST")
        internal constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            contacts = mutableListOf()
            // The model class's loader is passed so the list items can be unmarshalled.
            parcel.readList(contacts as MutableList<Any?>, LineFriendContactUiModel::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeList(contacts)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState {
                        return SavedState(parcel, loader)
                    }

                    override fun createFromParcel(parcel: Parcel): SavedState {
                        return SavedState(parcel, null)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
