/*
 * Builds composable icon content for the video controls from a player state. Each time the content
 * composes, it reads isPlaying or isFullscreen and picks the drawable to match: a pause icon while
 * playing, and an exit icon while in fullscreen.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.github.daldelin.composemediaplayer.VideoPlayerState
import org.jetbrains.compose.resources.painterResource
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.baseline_fullscreen_24
import pelrevel.shared.generated.resources.baseline_fullscreen_exit_24
import pelrevel.shared.generated.resources.baseline_pause_24
import pelrevel.shared.generated.resources.baseline_play_arrow_24

/**
 * Icon content for the video controls: [classId] 0 shows play/pause,
 * any other value shows the fullscreen toggle.
 */
fun videoControlIcon(state: VideoPlayerState, classId: Int): @Composable () -> Unit = {
    when (classId) {
        0 -> {
            val painter = painterResource(
                if (state.isPlaying) Res.drawable.baseline_pause_24 else Res.drawable.baseline_play_arrow_24
            )
            // The content description is null, and the play/pause icon is drawn at 40dp with the
            // default tint.
            Icon(painter, null, Modifier.size(40.dp))
        }
        else -> {
            val painter = painterResource(
                if (state.isFullscreen) Res.drawable.baseline_fullscreen_exit_24 else Res.drawable.baseline_fullscreen_24
            )
            // The fullscreen icon is smaller, at 20dp, and tinted white.
            Icon(painter, null, Modifier.size(20.dp), tint = Color.White)
        }
    }
}
