package bubble

/** Shows the tracking map's bubbles; null removes a bubble. */
interface BubbleController {
    fun setPrimaryBubble(data: BubbleData?)
    fun setSecondaryBubble(data: BubbleData?)
    fun setMessengerPrimaryBubble(data: BubbleData?)
    fun setMessengerSecondaryBubble(data: BubbleData?)
    fun setCommonBubble(data: BubbleData?)
}
