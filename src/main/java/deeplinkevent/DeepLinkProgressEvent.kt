package deeplinkevent

/** Posted on the event bus while a deep link is being handled (inProgress) and when it is done. */
class DeepLinkProgressEvent {
    var inProgress: Boolean = false
}
