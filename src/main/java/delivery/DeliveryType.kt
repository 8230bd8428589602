package delivery

import com.linecorp.linemanth.android.base.data.constant.Service

/** Which kind of delivery a rating form is for; [value] is the backend's name. */
enum class DeliveryType(val value: String) {
    FOOD("food"),
    MART("mart"),
    MESSENGER("messenger");

    companion object {
        fun of(service: Service): DeliveryType = when (service) {
            Service.MART -> MART
            Service.MESSENGER -> MESSENGER
            else -> FOOD
        }
    }
}
