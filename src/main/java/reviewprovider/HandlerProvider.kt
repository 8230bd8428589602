package reviewprovider

/** Lets a review action tell the list row that shows the review that it is done. */
fun interface HandlerProvider {
    fun onReviewActionDone(liked: Boolean)
}
