package color

/** Colour ints as the #RRGGBB strings the BFF components carry. */
object ColorConverter {
    fun toColor(colorInt: Int): String = String.format("#%06X", 0xFFFFFF and colorInt)
}
