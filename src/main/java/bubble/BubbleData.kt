package bubble

/** What a map bubble says. */
data class BubbleData(val title: String?, val subtitle: String?)
