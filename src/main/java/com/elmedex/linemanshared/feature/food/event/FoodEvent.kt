package com.elmedex.linemanshared.feature.food.event

/** Posted on the EventBus when a food order changes; open web views close on it. */
class FoodEvent
