/*
 * Tracks which image of a list is shown and steps through it one at a time. The index and images
 * are read once from the navigation route when the view model is built and are exposed as a state
 * flow. `next` and `previous` move the index only while it stays inside the list, and right and
 * left arrow key presses call them.
 */
package dev.bg.pelrevel.ui.screens.image

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute

import dev.bg.pelrevel.ui.Route

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ImageViewModel(handle: SavedStateHandle) : ViewModel() {
    private val _state = MutableStateFlow(
        ImageContract.ImageState(
            idx = 0,
            images = null
        )
    )

    val state: StateFlow<ImageContract.ImageState> get() = _state

    init {
        val imageRoute = handle.toRoute<Route.Images>()
        _state.update {
            it.copy(
                idx = imageRoute.idx,
                images = imageRoute.images
            )
        }
    }

    fun next() {
        val nextIdx = _state.value.idx + 1
        // With images null or empty this is -1, so `next` never moves; with 3 images it is 2, so
        // idx stops at 2.
        val maxSize = (_state.value.images?.size ?: 0) - 1
        if (nextIdx <= maxSize)
            _state.update { it.copy(idx = it.idx + 1) }
    }

    fun previous() {
        if (!(_state.value.idx - 1 < 0))
            _state.update { it.copy(idx = it.idx - 1) }
    }

    // The right and left arrows page on key down. Other keys go on unhandled: on Escape the
    // viewer's dialog closes itself, as it does on back.
    fun onKeyEvent(event: KeyEvent): Boolean = when {
        event.type != KeyEventType.KeyDown -> false
        event.key == Key.DirectionRight -> true.also { next() }
        event.key == Key.DirectionLeft -> true.also { previous() }
        else -> false
    }
}
