/*
 * Supplies a UserInfo as a one-shot RxJava Single.
 */
package com.elmedex.taxi.user.repository

import rx.Single
import userinfo.UserInfo

interface UserDataSource {
    fun getUserInfo(): Single<UserInfo>
}
