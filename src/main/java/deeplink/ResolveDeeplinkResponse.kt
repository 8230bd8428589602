package deeplink

/** Answer of BffRemoteDataSource.getResolveDeeplink; nothing in the app reads its fields yet. */
class ResolveDeeplinkResponse
