package grouporder

/** The BFF's group menu summary (BffRemoteDataSource.getGroupOrderSummary): the summary under data. */
class GroupMenuSummaryResponse(val data: GroupOrderSummary?)
