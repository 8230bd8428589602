package com.elmedex.linemanshared.feature.food.event

/** An order of the user ended (e.g. it was cancelled): screens showing food orders refresh. */
class FoodEvent
