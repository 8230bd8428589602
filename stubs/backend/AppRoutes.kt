/* Stand-in backend: the endpoints that the app's start and main screen call. */
package backend

object AppRoutes : Routes {
    override fun routes(): List<Route> = listOf()
}
