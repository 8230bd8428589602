package com.elmedex.linemanshared.feature.social.friends

/** Where the user's LINE friends come from. */
interface FriendDataSource {
    interface LoadCallback<T> {
        fun onLoaded(response: T)

        fun onFailed(errorCode: Int)
    }
}
