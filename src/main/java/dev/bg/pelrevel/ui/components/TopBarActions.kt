/*
 * Draws one IconButton. A tap calls navigate(Route.Settings) on the given NavController, and the
 * icon's content description comes from the settings string resource, so screen readers have a
 * label to announce.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import dev.bg.pelrevel.ui.Route
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.baseline_settings_24
import pelrevel.shared.generated.resources.settings

/**
 * The top bar's actions: a settings button that opens the settings screen.
 */
@Composable
fun TopBarActions(navController: NavController) {
    IconButton(onClick = { navController.navigate(Route.Settings) }) {
        Icon(painterResource(Res.drawable.baseline_settings_24), stringResource(Res.string.settings))
    }
}
