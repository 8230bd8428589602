package paging

/** Whether a carousel page has just come into view or left it. */
enum class PageState { SHOWN, HIDDEN }
