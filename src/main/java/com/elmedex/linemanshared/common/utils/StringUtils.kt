package com.elmedex.linemanshared.common.utils

/** Null, empty and text checks the screens share. "Empty" covers null, "", and empty collections. */
object StringUtils {

    @JvmStatic
    fun isEmpty(value: Any?): Boolean = when (value) {
        null -> true
        is CharSequence -> value.isEmpty()
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        is Array<*> -> value.isEmpty()
        else -> false
    }

    @JvmStatic
    fun isNotEmpty(value: Any?): Boolean = !isEmpty(value)

    @JvmStatic
    fun isNullOrEmpty(value: Any?): Boolean = isEmpty(value)

    @JvmStatic
    fun hasValue(value: Any?): Boolean = !isEmpty(value)

    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null

    @JvmStatic
    fun isValid(value: String?): Boolean = !value.isNullOrBlank()

    /** A value that is there (not null; a text not blank). */
    @JvmStatic
    fun isValid(value: Any?): Boolean = if (value is CharSequence) value.isNotBlank() else value != null

    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = a == b

    /** True when the new text differs from the old one; null and "" count as the same. */
    @JvmStatic
    fun isChanged(newValue: String?, oldValue: String?): Boolean = newValue.orEmpty() != oldValue.orEmpty()

    @JvmStatic
    fun isDifferent(newValue: String?, oldValue: String?): Boolean = isChanged(newValue, oldValue)

    @JvmStatic
    fun orEmpty(value: String?): String = value.orEmpty()

    @JvmStatic
    fun toDisplayText(value: String?): String = value.orEmpty().trim()

    /** Joins the non-empty parts with the separator. */
    @JvmStatic
    fun join(separator: String, vararg parts: String?): String = parts.filter { !it.isNullOrEmpty() }.joinToString(separator)

    @JvmStatic
    fun valueOf(value: Any?): String = value?.toString().orEmpty()

    @JvmStatic
    fun fromDouble(value: Double): String = value.toString()

    @JvmStatic
    fun formatNumber(value: Double): String = value.toString()

    @JvmStatic
    fun formatNumber(value: Int): String = value.toString()

    @JvmStatic
    fun formatCount(count: Int): String = count.toString()

    @JvmStatic
    fun toDouble(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

    @JvmStatic
    fun parseDouble(value: String?): Double = toDouble(value)

    @JvmStatic
    fun parseFloat(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f
}
