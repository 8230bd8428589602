package com.elmedex.mart.feature.search.presentation.store.model

/** A mart store row: the store and a few of its items. */
data class StoreUiModel(val store: Store, val items: List<Item>) {
    data class Store(val id: String, val name: String, val url: String)
    data class Item(val id: String, val name: String)
}
