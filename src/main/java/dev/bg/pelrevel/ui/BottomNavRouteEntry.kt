/*
 * Wraps a bottom-nav route in a serializable entry and derives the tab's label and icon from
 * Compose resources. Both properties are composable getters keyed on route, so they can only be
 * read during composition.
 */
package dev.bg.pelrevel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.following
import pelrevel.shared.generated.resources.saved
import pelrevel.shared.generated.resources.search
import pelrevel.shared.generated.resources.server_feature_timeline_short

@Serializable
data class BottomNavRouteEntry(
    val route: Route.BottomNavRoute,
)

// The tab's title; Home shows the timeline
val BottomNavRouteEntry.label: String
    @Composable get() = stringResource(
        when (route) {
            // This when is an expression with no else branch, so every BottomNavRoute must be
            // matched here or the code will not compile.
            Route.BottomNavRoute.Home -> Res.string.server_feature_timeline_short
            Route.BottomNavRoute.Search -> Res.string.search
            Route.BottomNavRoute.Following -> Res.string.following
            Route.BottomNavRoute.Saved -> Res.string.saved
        }
    )

val BottomNavRouteEntry.icon: Painter
    /**
     * getValue throws NoSuchElementException if iconMap has no icon for this route.
     */
    @Composable get() = painterResource(Route.iconMap.getValue(route))
