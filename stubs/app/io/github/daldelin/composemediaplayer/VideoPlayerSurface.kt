/*
 * Stand-in for the io.github.daldelin composemediaplayer library, which no registry serves. The
 * surface draws no video: it is a Box of the given modifier showing only the overlay content.
 */
package io.github.daldelin.composemediaplayer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VideoPlayerSurface(
    playerState: VideoPlayerState,
    modifier: Modifier = Modifier,
    overlay: @Composable () -> Unit = {}
) {
    Box(modifier = modifier) {
        overlay()
    }
}
