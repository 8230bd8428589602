/*
 * Handles a deep link that stores a food item memo. execute reads the item_keyword and item_memo
 * query parameters and passes them to RestaurantDetailRepository.saveItemMemo. The call runs in a
 * coroutine launched on the main dispatcher. TAG doubles as the tag() value and the key given to
 * deepLinkMatcher.
 */
package com.elmedex.linemandeeplink.command.auto

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider as DispatcherProvider
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.repository.RestaurantDetailRepository
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AutoSaveFoodItemMemoDeepLinkCommand(
    private val deepLinkMatcher: DeepLinkMatcher,
    private val dispatcherProvider: DispatcherProvider,
    private val restaurantDetailRepository: RestaurantDetailRepository
) : BaseDeepLinkCommand() {

    override fun tag(): String {
        return TAG
    }

    override fun matches(uri: Uri): Boolean {
        return deepLinkMatcher.matches(TAG, uri)
    }

    /**
     * Each call launches a new coroutine and returns without waiting for the save to finish.
     */
    override fun execute(tag: String, activity: FragmentActivity?, isTaskRoot: Boolean, uri: Uri) {
        super.execute(tag, activity, isTaskRoot, uri)

        CoroutineScope(dispatcherProvider.main()).launch {
            // getQueryParameter yields null for an absent parameter, and both values go to
            // saveItemMemo unchanged; a link with ?item_keyword=rice and no item_memo passes
            // ("rice", null).
            val itemKeyword = uri.getQueryParameter(QUERY_ITEM_KEYWORD)
            val itemMemo = uri.getQueryParameter(QUERY_ITEM_MEMO)
            restaurantDetailRepository.saveItemMemo(
                itemKeyword,
                itemMemo
            )
        }
    }

    companion object {
        val TAG: String = AutoSaveFoodItemMemoDeepLinkCommand::class.java.simpleName
        /**
         * Query parameter names read in execute.
         */
        const val QUERY_ITEM_KEYWORD = "item_keyword"
        const val QUERY_ITEM_MEMO = "item_memo"
    }
}
