package cj

/** The services an address is looked up for. */
class ServiceCategory {
    enum class ServiceType { FOOD, MESSENGER, CONVENIENCE, MART }
}
