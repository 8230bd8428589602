package qualifier

import org.koin.core.qualifier.named

/** Koin qualifiers of the per-service definitions (e.g. each service's coupon book fragment); DEFAULT is food's. */
object ServiceQualifiers {
    val DEFAULT = named("DEFAULT")
    val MESSENGER = named("MESSENGER")
    val MART = named("MART")
    val TRANSPORTATION = named("TRANSPORTATION")
}
