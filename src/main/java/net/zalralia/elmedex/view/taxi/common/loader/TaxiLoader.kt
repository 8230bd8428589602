package net.zalralia.elmedex.view.taxi.common.loader

import com.elmedex.taxi.common.model.TxStatusData

/** The main screen's taxi tile loader: whether the user has a taxi trip in progress. */
class TaxiLoader : TxStatusLoader() {

    class Params

    /** [status] is the user's taxi status name (see TaxiUserStatus). */
    class State(var status: String? = null)

    val state = State()

    fun load(params: Params) = load()

    override fun onStatus(data: TxStatusData?) {
        state.status = data?.userStatus
    }
}
