package di

import org.koin.core.qualifier.named

/** Koin qualifiers of the food definitions that share a type with other services'. */
object FoodQualifiers {
    val FOOD = named("FOOD")
}
