/*
 * Backs the settings screen. It measures Coil's memory and disk image caches into a StateFlow and
 * clears them on request, optionally with the video player's cache. It also refreshes the
 * instance's features and resets stored settings before sending the user to setup. updateCacheSize
 * replaces the state wholesale; it runs at construction and after every clear. Repository work
 * runs on the injected IO dispatcher inside viewModelScope, so it stops when the view model is
 * cleared.
 */
package dev.bg.pelrevel.ui.screens.settings

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import coil3.ImageLoader
import dev.bg.pelrevel.InstanceInfoState
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.ui.Route
import io.github.daldelin.composemediaplayer.VideoPlayerState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.image_cache_cleared

/**
 * Holds the memory and disk image cache sizes for the settings screen. A null size means that
 * cache is not configured.
 */
class SettingsViewModel(
    private val imageLoader: ImageLoader,
    private val storeRepository: StoreRepository,
    private val pelrevelRepository: PelrevelRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Only this class writes the state; screens get the read-only view below.
     */
    private val _state = MutableStateFlow(SettingsContract.SettingsState(null, null))
    val state = _state.asStateFlow()

    init {
        // Measuring at once replaces the initial state, where both sizes are null, with real
        // sizes.
        updateCacheSize()
    }

    /**
     * Empties the memory cache and every disk entry, then measures again so the state shows the
     * cleared sizes.
     */
    fun clearImageCache() {
        // The ?. calls skip any cache the loader was built without, so that size stays null.
        imageLoader.memoryCache?.clear()
        imageLoader.diskCache?.clear()
        updateCacheSize()
    }

    // The player's cache goes too, and the snackbar tells that it is done
    fun clearImageCache(player: VideoPlayerState, scope: CoroutineScope, snackbar: SnackbarHostState) {
        player.clearCache()
        clearImageCache()
        // getString suspends, so the message is loaded and shown in a coroutine on the caller's
        // scope.
        scope.launch { snackbar.showSnackbar(getString(Res.string.image_cache_cleared)) }
    }

    /**
     * The launched IO job is not awaited, so navigation to Setup can happen before it finishes.
     */
    fun navigateToLogin(player: VideoPlayerState, controller: NavHostController) {
        player.clearCache()
        clearImageCache()
        // Forgets the instance, token and setup, so the app starts over
        viewModelScope.launch(ioDispatcher) { storeRepository.settings.clear() }
        controller.navigate(Route.Setup)
    }

    // Fetching the instance info stores its features, as checking the instance does
    fun refreshInstanceFeatures(state: InstanceInfoState) {
        val fqdn = state.fqdn ?: return
        // The value returned by the call is discarded here.
        viewModelScope.launch(ioDispatcher) { pelrevelRepository.getInstanceInfo(fqdn) }
    }

    fun updateCacheSize() {
        // Builds a fresh state from the current sizes instead of editing the old one, and reads
        // them on the calling thread.
        _state.update { SettingsContract.SettingsState(imageLoader.memoryCache?.size, imageLoader.diskCache?.size) }
    }
}
