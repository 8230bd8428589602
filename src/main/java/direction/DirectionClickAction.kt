package direction

/** Opens the directions of an order (what [onClick] does). */
class DirectionClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
