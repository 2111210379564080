/*
 * Supplies the body of a settings section as a composable function object. It shows a readout of
 * image cache sizes, followed by two tiles that pass their clicks to the view model. Clearing the
 * cache passes along the player, the coroutine scope and the snackbar host. Reset passes the
 * player and the nav controller to navigateToLogin. The caller builds and owns every dependency
 * and the state holder, which this class only reads.
 */
package dev.bg.pelrevel.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import dev.bg.pelrevel.ui.components.SettingsTile
import io.github.daldelin.composemediaplayer.VideoPlayerState
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.clear_image_cache
import pelrevel.shared.generated.resources.clear_image_cache_description
import pelrevel.shared.generated.resources.reset_pelrevel
import pelrevel.shared.generated.resources.reset_pelrevel_description

/**
 * Settings actions shown on the settings screen. Settings state is held as a Compose State so
 * reads during invoke are tracked.
 */
class SettingsSlot(
    private val player: VideoPlayerState,
    private val model: SettingsViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val controller: NavHostController,
    private val settingsState: State<SettingsContract.SettingsState>,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Both byte counts go to ImageCacheSize unchanged. They are read from the same state
        // holder, so a change to either one recomposes this slot.
        ImageCacheSize(settingsState.value.memoryCacheBytes, settingsState.value.diskCacheBytes)

        // Titles and descriptions are resolved on each composition, so they follow the current
        // resources.
        SettingsTile(stringResource(Res.string.clear_image_cache), stringResource(Res.string.clear_image_cache_description)) {
            model.clearImageCache(player, scope, snackbarHostState)
        }

        SettingsTile(stringResource(Res.string.reset_pelrevel), stringResource(Res.string.reset_pelrevel_description)) {
            model.navigateToLogin(player, controller)
        }
    }
}
