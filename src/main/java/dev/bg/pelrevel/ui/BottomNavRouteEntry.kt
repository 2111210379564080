package dev.bg.pelrevel.ui

import kotlinx.serialization.Serializable

/**
 * The route field is serialized too, so its type needs a serializer.
 */
@Serializable
data class BottomNavRouteEntry(
    val route: Route.BottomNavRoute,
)
