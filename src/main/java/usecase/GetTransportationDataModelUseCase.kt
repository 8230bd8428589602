package usecase

/**
 * The rides flow's current data: the campaign and offers whose coupons apply to the ride being
 * set up. [data] is null until the flow has set one.
 */
class GetTransportationDataModelUseCase {

    class Ids(val ids: List<String>?)

    /** A place of the ride and the service areas it lies in. */
    class Place(val areaIds: List<String>?)

    class Route(val origin: Place?, val destinations: List<Place>?)

    class TransportationDataModel(val campaign: Ids?, val offers: List<Ids>?, val route: Route? = null)

    class Outcome(val data: TransportationDataModel?) {
        /** The ride's pickup and destinations, null while there is no data. */
        val route: Route? get() = data?.route
    }

    fun execute(params: Unit): Outcome = Outcome(current)

    companion object {
        /** Set by the rides flow when it has its campaign and offers; null again when it ends. */
        @Volatile
        var current: TransportationDataModel? = null
    }
}
