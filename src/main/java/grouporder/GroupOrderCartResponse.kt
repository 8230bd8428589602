package grouporder

/** Group-ordering BFF body or answer (BffRemoteDataSource); nothing in the app reads its fields yet. */
class GroupOrderCartResponse
