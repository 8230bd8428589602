package com.elmedex.fmc.food.feature.common.event

/** Posted on EventBus when the food delivery address changed, so the food screens reload. */
class RefreshEvent
