package com.linecorp.linemanth.android.base.network.auth

/** What handles an answer of the app's API that the user's session is no longer valid; the payment screens hold one. */
class UnauthorizedHandler
