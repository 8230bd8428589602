package com.elmedex.linemanshared.feature.main.page.more.data

import com.elmedex.linemanshared.feature.main.page.more.data.model.MoreItem

/** The More tab's rows are the CSC setting menu's entries; entries without an id or title are left out. */
class MoreRepositoryImpl(private val cscRemoteDataSource: CscRemoteDataSource) : MoreRepository {

    override suspend fun getMoreList(): List<MoreItem> =
        cscRemoteDataSource.getSettingMenu().menus.orEmpty().mapNotNull { menu ->
            val id = menu.id ?: return@mapNotNull null
            val title = menu.title ?: return@mapNotNull null
            MoreItem(id, title, menu.subtitle, menu.url)
        }
}
