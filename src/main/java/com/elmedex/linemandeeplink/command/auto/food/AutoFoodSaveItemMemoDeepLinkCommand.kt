/*
 * Handles a matching deep link by reading an item keyword list and memo text from its query and,
 * when both are present, storing them as the restaurant detail repository's pending item memo.
 * Matching is delegated to DeepLinkMatcher keyed by TAG, and execute runs the base command before
 * launching the query work.
 */
package com.elmedex.linemandeeplink.command.auto.food

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import restaurantdetail.ItemMemo
import restaurantdetail.RestaurantDetailRepository

class AutoFoodSaveItemMemoDeepLinkCommand(
    private val deepLinkMatcher: DeepLinkMatcher,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val restaurantDetailRepository: RestaurantDetailRepository
) : BaseDeepLinkCommand() {

    companion object {
        val TAG = "AutoFoodSaveItemMemoDeepLinkCommand"
        const val QUERY_ITEM_KEYWORD = "item_keyword"
        const val QUERY_ITEM_MEMO = "item_memo"
    }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)

        // The work runs in a new scope on the main dispatcher that is not tied to the activity, so
        // execute returns without waiting for it.
        CoroutineScope(dispatcherProvider.main()).launch {
            val itemKeyword = uri.getQueryParameter(QUERY_ITEM_KEYWORD)
            val itemMemo = uri.getQueryParameter(QUERY_ITEM_MEMO)

            restaurantDetailRepository.run {
                // Both parameters must be present and non-empty, or nothing is written and any
                // earlier pending memo stays. For example, item_keyword=a||b gives the keywords
                // [a, b].
                if (itemKeyword?.isNotEmpty() == true && itemMemo?.isNotEmpty() == true) {
                    // Keywords arrive joined by "||"
                    memoState.pendingItemMemo = ItemMemo(itemMemo, itemKeyword.split("||"))
                }
            }
        }
    }

    override fun matches(uri: Uri): Boolean = deepLinkMatcher.matches(TAG, uri)

    override fun tag(): String = TAG
}
