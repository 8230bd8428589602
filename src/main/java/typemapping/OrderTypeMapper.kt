package typemapping

import com.elmedex.linemanshared.feature.order.list.base.data.OrderType

/** Reads the order type a screen was opened with (the backend's name, any case). */
object OrderTypeMapper {
    fun fromKey(key: String): OrderType? = OrderType.values().firstOrNull { it.value.equals(key, ignoreCase = true) }
}
