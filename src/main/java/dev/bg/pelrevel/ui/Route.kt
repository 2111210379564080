/*
 * Defines the app's serializable navigation destinations, with data classes carrying arguments for
 * feeds, profiles, posts and image lists. It also defines a separate sealed hierarchy of four
 * bottom-bar tabs. The companion object wraps those tabs in entry lists and maps each tab to its
 * drawable. bottomNavRoutes holds all four tabs, while unauthedBottomNavRoutes holds only Search.
 */
package dev.bg.pelrevel.ui

import kotlinx.serialization.Serializable
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.baseline_bookmark_24
import pelrevel.shared.generated.resources.baseline_group_24
import pelrevel.shared.generated.resources.baseline_home_24
import pelrevel.shared.generated.resources.baseline_search_24

sealed class Route {
    @Serializable
    data object Setup

    @Serializable
    data object Settings

    @Serializable
    data class Feed(val uri: String)

    // A DID, or a handle where only that is known (followed profiles, mentions); the server takes either
    @Serializable
    data class Profile(val did: String)

    @Serializable
    data class Post(val did: String, val id: String)

    /**
     * The whole image list and an Int position travel together as one argument set.
     */
    @Serializable
    data class Images(val images: List<String>, val idx: Int)

    /**
     * Home, Search, Following and Saved are the only subclasses of this hierarchy.
     */
    @Serializable
    sealed class BottomNavRoute {
        @Serializable
        data object Home : BottomNavRoute()

        @Serializable
        data object Search : BottomNavRoute()

        @Serializable
        data object Following : BottomNavRoute()

        @Serializable
        data object Saved : BottomNavRoute()
    }

    companion object {
        /**
         * The list keeps the tabs in the order written: Home, Search, Following, Saved.
         */
        val bottomNavRoutes = listOf(
            BottomNavRouteEntry(Route.BottomNavRoute.Home),
            BottomNavRouteEntry(Route.BottomNavRoute.Search),
            BottomNavRouteEntry(Route.BottomNavRoute.Following),
            BottomNavRouteEntry(Route.BottomNavRoute.Saved)
        )
        val unauthedBottomNavRoutes = listOf(
            BottomNavRouteEntry(Route.BottomNavRoute.Search)
        )
        /**
         * The data objects themselves are the keys, so a lookup returns null for anything that is
         * not one of these four.
         */
        val iconMap = mapOf(
            BottomNavRoute.Home to Res.drawable.baseline_home_24,
            BottomNavRoute.Search to Res.drawable.baseline_search_24,
            BottomNavRoute.Following to Res.drawable.baseline_group_24,
            BottomNavRoute.Saved to Res.drawable.baseline_bookmark_24
        )
    }
}
