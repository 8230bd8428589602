package selection

/** How a filter option is chosen: SINGLE_TOGGLE flips the option alone on each tap. */
enum class SelectionType { SINGLE_TOGGLE }
