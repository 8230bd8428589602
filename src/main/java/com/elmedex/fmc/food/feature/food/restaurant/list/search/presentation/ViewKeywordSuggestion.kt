package com.elmedex.fmc.food.feature.food.restaurant.list.search.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.presentation.food.search.keyword.KeywordItemUiModel
import com.elmedex.fmc.databinding.ViewKeywordSuggestionBinding
import impression.ImpressionSource
import keywordsuggestion.KeywordSuggestionType
import tracking.ImpressionTracker

/**
 * A view that displays keyword suggestions in a search screen.
 */
class ViewKeywordSuggestion(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewKeywordSuggestionBinding


    init {
        // attachToRoot is false, so inflate returns the layout's own root, and addView then
        // attaches it exactly once.
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_keyword_suggestion, this, false)
        addView(view)
        // bind() takes the inflated root rather than this FrameLayout, because the layout's views
        // sit under that root.
        binding = ViewKeywordSuggestionBinding.bind(view)
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this is created after the
     * layout is inflated.
     */
    private val impressionTracker = ImpressionTracker()

    /**
     * Callback for when a keyword is clicked.
     * This callback provides the UI model and position of the clicked keyword.
     */
    lateinit var onKeywordClick: ((model: KeywordItemUiModel, position: Int) -> Unit)

    /**
     * Callback for when a keyword with a deep link is clicked.
     * This callback provides the UI model and position of the clicked keyword.
     */
    lateinit var onKeywordClickWithDeepLink: ((model: KeywordItemUiModel, position: Int) -> Unit)


    /**
     * Callback for when a keyword is impressed (visible to the user).
     * This callback also provides the source of the impression.
     */
    lateinit var onKeywordImpress: ((model: KeywordItemUiModel, position: Int, impressionSource: ImpressionSource) -> Unit)

    /**
     * The type of keyword suggestion.
     */
    lateinit var keywordSuggestionType: KeywordSuggestionType

    /**
     * Shows [keywords] one a row, each reported once as seen; a tap reports the keyword (one with
     * a deep link to its own callback). No keywords hides the view.
     */
    fun setKeywords(keywords: List<KeywordItemUiModel>) {
        val container = binding.layoutKeywordSuggestion
        container.removeAllViews()
        impressionTracker.reset()
        keywords.forEachIndexed { position, model ->
            val row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, container, false) as TextView
            row.text = model.keyword
            row.setOnClickListener {
                if (model.deepLink != null) onKeywordClickWithDeepLink(model, position) else onKeywordClick(model, position)
            }
            container.addView(row)
            if (::onKeywordImpress.isInitialized) {
                impressionTracker.track(position) { onKeywordImpress(model, position, ImpressionSource.KEYWORD_SUGGESTION) }
            }
        }
        visibility = if (keywords.isEmpty()) View.GONE else View.VISIBLE
    }
}
