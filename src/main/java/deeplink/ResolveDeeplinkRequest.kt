package deeplink

/** Body of BffRemoteDataSource.getResolveDeeplink; nothing in the app builds one yet. */
class ResolveDeeplinkRequest
