package com.linecorp.linemanth.android.base.presentation.food.search.keyword

/** One suggested search keyword; one with a [deepLink] opens that link instead of searching. */
data class KeywordItemUiModel(val keyword: String, val deepLink: String? = null)
