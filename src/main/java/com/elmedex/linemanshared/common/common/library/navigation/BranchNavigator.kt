package com.elmedex.linemanshared.common.common.library.navigation

import android.content.Context

/** Opens the screens of a branch (restaurant) order that the older screens hand their orders to. */
interface BranchNavigator {

    /** The tracking screen of a food order, in the given tracking mode. */
    fun openOrderTracking(context: Context, orderId: String?, isReorder: Boolean, source: String?, mode: String)

    /** The page of a franchise's branch; [options] carry the branch's id (intent_branch_id) and whether it is open. */
    fun navigateToBranch(context: Context, franchiseId: String?, options: android.os.Bundle)

    /** A web page (a banner's link) in the app's banner web view, under [title]; the flags are the in-app browser's look. */
    fun openWebView(context: Context, url: String?, title: String?, hasNavigationBar: Boolean, hasAction: Boolean, isTranslucent: Boolean, isModal: Boolean) =
        net.zalralia.elmedex.view.main.banners.BannerWebViewActivity.start(context, url, title)
}
