package keywordsuggestion

/** What a keyword suggestion list offers: completions of the text being typed. */
enum class KeywordSuggestionType {
    AUTO_COMPLETE,
}
