/*
 * Stand-in for the io.github.daldelin composemediaplayer library, which no registry serves. The
 * surface draws no video: it is a Box of the given modifier showing only the overlay content, and
 * it names the opened uri as its content description in the video's stead.
 */
package io.github.daldelin.composemediaplayer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun VideoPlayerSurface(
    playerState: VideoPlayerState,
    modifier: Modifier = Modifier,
    overlay: @Composable () -> Unit = {}
) {
    Box(modifier = modifier.semantics { playerState.uri?.let { contentDescription = it } }) {
        overlay()
    }
}
