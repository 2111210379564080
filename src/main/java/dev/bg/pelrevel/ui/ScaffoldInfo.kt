package dev.bg.pelrevel.ui

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import dev.bg.pelrevel.InstanceInfoState

data class ScaffoldInfo(
    val navRoutes: List<BottomNavRouteEntry>,
    val isSetup: Boolean,
) {
    // Signed-in users get every tab; without a token only Search is offered
    constructor(instanceInfo: InstanceInfoState) : this(
        if (instanceInfo.token != null) Route.bottomNavRoutes else Route.unauthedBottomNavRoutes,
        instanceInfo.setup
    )

    val items get() = navRoutes

    // Once set up the app opens on Home when it is offered, else on Search; before that on Setup
    val startDestination: Any
        get() = if (isSetup) {
            navRoutes.firstOrNull { it.route == Route.BottomNavRoute.Home }?.route ?: Route.BottomNavRoute.Search
        } else {
            Route.Setup
        }

    // The navigation bar shows only on the tabs themselves, once the app is set up
    fun isNavigationVisible(destination: NavDestination?) =
        isSetup && navRoutes.any { destination?.hasRoute(it.route::class) == true }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaffoldInfo) return false
        if (isSetup != other.isSetup) return false
        return navRoutes == other.navRoutes
    }

    /**
     * Equal instances always hash alike, since hashCode combines the same two fields equals
     * compares.
     */
    override fun hashCode(): Int = navRoutes.hashCode() + isSetup.hashCode() * 31

    override fun toString(): String = "ScaffoldInfo(isSetup=$isSetup, navRoutes=$navRoutes)"
}
