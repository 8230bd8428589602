package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch

import menusearch.SearchMenuItem

enum class ContentStatus { LOADING, AVAILABLE, EMPTY }

/** The text shown when a search finds nothing. */
class EmptyMessage(val title: String?, val description: String?)

/** What the menu search shows: the found items, or the empty message. */
class MenuSearchState(val menus: List<SearchMenuItem>, val emptyMessage: EmptyMessage, val status: ContentStatus)
