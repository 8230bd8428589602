package com.elmedex.fmc.food.feature.common.event

/** Posted on EventBus to close the food screens that listen for it. */
class CloseEvent
