/*
 * Renders post interaction controls and an instance-features settings block. The interaction row
 * only forwards like and repost taps to caller-supplied callbacks. The settings block places the
 * feature list before a refresh tile that hands the given instance state to the settings view
 * model. Neither keeps state of its own.
 */
package dev.bg.pelrevel.ui.screens.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cached
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.bg.pelrevel.InstanceInfoState
import dev.bg.pelrevel.ui.components.SettingsTile
import dev.bg.pelrevel.ui.screens.settings.InstanceFeatures
import dev.bg.pelrevel.ui.screens.settings.SettingsViewModel
import org.jetbrains.compose.resources.stringResource
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.refresh_instance_features
import pelrevel.shared.generated.resources.refresh_instance_features_description

/**
 * Both buttons are shrunk to 20dp, spaced 4dp apart and top-aligned in the row.
 */
@Composable
internal fun InteractionRow(onLike: () -> Unit, onRepost: () -> Unit) = Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.Top,
) {
    IconButton(
        onClick = { onLike() },
        modifier = Modifier.size(20.dp)
    ) {
        Icon(Icons.Filled.FavoriteBorder, contentDescription = "Like post")
    }
    IconButton(
        onClick = { onRepost() },
        modifier = Modifier.size(20.dp)
    ) {
        Icon(Icons.Filled.Cached, contentDescription = "Repost")
    }
}

@Composable
internal fun InstanceFeaturesSettings(
    viewModel: SettingsViewModel,
    state: InstanceInfoState,
) {
    InstanceFeatures()
    // The trailing lambda passes the caller's [state] to refreshInstanceFeatures, so the view
    // model acts on whatever instance state this composable was last given.
    SettingsTile(
        title = stringResource(Res.string.refresh_instance_features),
        desc = stringResource(Res.string.refresh_instance_features_description),
    ) { viewModel.refreshInstanceFeatures(state) }
}
