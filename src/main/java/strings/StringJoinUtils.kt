package strings

/** Joins text parts with single spaces, skipping missing and blank parts. */
object StringJoinUtils {

    @JvmStatic
    fun join(vararg parts: String?): String = parts.filterNot { it.isNullOrBlank() }.joinToString(" ")
}
