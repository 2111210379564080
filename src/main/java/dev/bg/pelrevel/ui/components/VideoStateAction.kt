package dev.bg.pelrevel.ui.components

import io.github.daldelin.composemediaplayer.VideoPlayerState

/**
 * Player actions bound to a [VideoPlayerState]; [classId] picks play/pause toggling,
 * committing a slider seek, or toggling fullscreen.
 */
class VideoStateAction(
    private val state: VideoPlayerState,
    private val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                if (state.isPlaying) {
                    state.pause()
                } else {
                    state.play()
                }
            }
            1 -> {
                // This commits a drag: it seeks to the last slider position, then clears
                // userDragging.
                state.seekTo(state.sliderPos)
                state.userDragging = false
            }
            // Id 2 and every unknown id both toggle fullscreen.
            2 -> state.toggleFullscreen()
            else -> state.toggleFullscreen()
        }
    }
}
