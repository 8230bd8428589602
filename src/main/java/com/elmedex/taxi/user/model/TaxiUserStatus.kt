package com.elmedex.taxi.user.model

/** The user's taxi status as the taxi API names it: ON_PROGRESS while a trip is live. */
enum class TaxiUserStatus { IDLE, ON_PROGRESS }
