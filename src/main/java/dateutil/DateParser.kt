package dateutil

import java.time.OffsetDateTime
import java.util.Date

/** Reads the backend's ISO-8601 times (with their offset). */
object DateParser {
    /** Null for a missing or unreadable value. */
    fun parse(value: String?): Date? =
        value?.let { runCatching { Date.from(OffsetDateTime.parse(it).toInstant()) }.getOrNull() }
}
