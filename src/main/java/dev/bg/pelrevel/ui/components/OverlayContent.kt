/*
 * Draws the video controls over a black scrim at 40% alpha, wiring each button and the slider to
 * the VideoPlayerState it is given. Click handlers come from VideoStateAction and icon content
 * comes from videoControlIcon, each picked by an id. They are remembered per player, so they are
 * rebuilt only when a different player is passed. The slider reads and writes sliderPos on the
 * player and sets its userDragging flag.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.github.daldelin.composemediaplayer.VideoPlayerState

/**
 * The video controls: play/pause in the centre, and along the bottom a seek slider and the
 * fullscreen toggle. Dragging the slider only moves it; the seek happens when the drag ends.
 */
@Composable
fun OverlayContent(player: VideoPlayerState) {
    // Id 0 is used for the centre button, 1 runs when a slider drag ends, and 2 is used for the
    // fullscreen button. Keying remember on player keeps every handler bound to the current
    // player.
    val playPause = remember(player) { VideoStateAction(player, 0) }
    val seek = remember(player) { VideoStateAction(player, 1) }
    val fullscreen = remember(player) { VideoStateAction(player, 2) }
    val playPauseIcon = remember(player) { videoControlIcon(player, 0) }
    val fullscreenIcon = remember(player) { videoControlIcon(player, 1) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
    ) {
        IconButton(
            onClick = playPause,
            modifier = Modifier.align(Alignment.Center),
            content = playPauseIcon
        )
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The slider works on a scale of 0 to 1000, so a thumb in the middle reports 500. The
            // value is not scaled here.
            Slider(
                value = player.sliderPos,
                onValueChange = {
                    player.userDragging = true
                    player.sliderPos = it
                },
                modifier = Modifier.weight(1f),
                valueRange = 0f..1000f,
                onValueChangeFinished = seek
            )
            // This button has no modifier, so it sits at the row's end after the weighted slider
            // takes the remaining width.
            IconButton(onClick = fullscreen, content = fullscreenIcon)
        }
    }
}
