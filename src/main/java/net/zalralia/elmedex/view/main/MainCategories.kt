package net.zalralia.elmedex.view.main

/** The services of the home's category tiles. */
object MainCategories {

    enum class Category { FOOD, MESSENGER, CONVENIENCE, GROCERIES, POSTAL, TAXI }
}
