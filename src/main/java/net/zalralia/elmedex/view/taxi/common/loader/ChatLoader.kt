package net.zalralia.elmedex.view.taxi.common.loader

import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater

/** Gets the chat page with a trip's driver: its link and title. */
class ChatLoader : TxBaseLoader() {
    var chatUrl: String? = null
        private set
    var chatTitle: String? = null
        private set

    fun loadChat(tripId: String) = request(TaxiEndpointUpdater.dataSource.getLineOaLink(TaxiEndpointUpdater.url("trips/chat?tripId=$tripId"))) {
        chatUrl = it?.url
        chatTitle = it?.title
    }
}
