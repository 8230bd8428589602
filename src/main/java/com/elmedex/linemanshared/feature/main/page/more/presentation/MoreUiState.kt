package com.elmedex.linemanshared.feature.main.page.more.presentation

import com.elmedex.linemanshared.feature.main.page.more.data.model.MoreItem

/** The user the More tab is for, and the rows it lists for them. */
class MoreUserProfile(val moreList: List<MoreItem>)

sealed class MoreUiState {
    object Loading : MoreUiState()
    class Registered(val userProfile: MoreUserProfile) : MoreUiState()
    class Unregistered(val userProfile: MoreUserProfile) : MoreUiState()
}

sealed class MoreSectionModel {
    class Registered(val list: List<MoreItem>) : MoreSectionModel()
}
