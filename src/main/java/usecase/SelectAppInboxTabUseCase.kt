package usecase

import androidx.lifecycle.MutableLiveData

/** Selects an inbox tab: the index goes to the screen's selected-tab state. */
class SelectAppInboxTabUseCase(private val selectedTab: MutableLiveData<Int?>) {

    class Params(val index: Int)

    fun execute(params: Params) {
        selectedTab.value = params.index
    }
}
