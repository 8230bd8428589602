package com.elmedex.linemanshared.feature.main.page.app_inbox.presentation.detail

import android.content.Context
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.R

/** The toolbar's delete item of an inbox message. */
@Suppress("FunctionName")
fun AppInboxDeleteToolbarItem(context: Context): ElmedexToolbar.TextMenu =
    ElmedexToolbar.TextMenu(context.getString(R.string.app_inbox_delete))
