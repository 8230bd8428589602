package usecase

/**
 * The rides flow's current data: the campaign and offers whose coupons apply to the ride being
 * set up. [data] is null until the flow has set one.
 */
class GetTransportationDataModelUseCase {

    class Ids(val ids: List<String>?)

    class TransportationDataModel(val campaign: Ids?, val offers: List<Ids>?)

    class Outcome(val data: TransportationDataModel?)

    fun execute(params: Unit): Outcome = Outcome(current)

    companion object {
        /** Set by the rides flow when it has its campaign and offers; null again when it ends. */
        @Volatile
        var current: TransportationDataModel? = null
    }
}
