/*
 * Stand-in for the io.github.daldelin composemediaplayer library, which no registry serves. It
 * keeps a video player's state for real: the opened uri, playing or paused, the slider position
 * (0 to 1000, as the library's slider runs), whether the user is dragging it, fullscreen, loading
 * and the playback-ended callback. It decodes and plays no media, so the position moves only by
 * seeking, and playback ends when a seek reaches the end.
 */
package io.github.daldelin.composemediaplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Audio settings of the player. The stand-in plays no sound, so it carries none.
 */
class AudioMode

/**
 * Media cache settings of the player. The stand-in fetches nothing, so it carries none.
 */
class CacheConfig

class VideoPlayerState {
    var uri: String? by mutableStateOf(null)
        private set
    private var onPlaybackEnded: () -> Unit = {}

    var isPlaying by mutableStateOf(false)
        private set

    var isLoading by mutableStateOf(false)
        private set

    var isFullscreen by mutableStateOf(false)
        private set

    /**
     * Width over height of the video. With no video to measure it is 16:9.
     */
    val aspectRatio: Float = 16f / 9f

    /**
     * Playback position on the slider's scale, 0 to 1000.
     */
    var sliderPos by mutableStateOf(0f)

    var userDragging by mutableStateOf(false)

    /**
     * Opens [uri] paused at the start. Nothing is fetched, so loading ends as soon as it begins.
     */
    fun openUri(uri: String) {
        isLoading = true
        isPlaying = false
        sliderPos = 0f
        this.uri = uri
        isLoading = false
    }

    /**
     * Plays only once a uri is open.
     */
    fun play() {
        if (uri != null) isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }

    /**
     * Moves to [pos] (0 to 1000). Reaching the end stops playback and reports it.
     */
    fun seekTo(pos: Float) {
        sliderPos = pos.coerceIn(0f, 1000f)
        if (sliderPos >= 1000f && isPlaying) {
            isPlaying = false
            onPlaybackEnded()
        }
    }

    fun toggleFullscreen() {
        isFullscreen = !isFullscreen
    }

    /**
     * Empties the media cache. The stand-in fetches nothing, so there is none to empty.
     */
    fun clearCache() {}

    fun setOnPlaybackEnded(callback: () -> Unit) {
        onPlaybackEnded = callback
    }

    /**
     * Closes the uri and resets the player.
     */
    fun dispose() {
        isPlaying = false
        isFullscreen = false
        userDragging = false
        sliderPos = 0f
        uri = null
        onPlaybackEnded = {}
    }
}

@Composable
fun rememberVideoPlayerState(
    audioMode: AudioMode = AudioMode(),
    cacheConfig: CacheConfig = CacheConfig()
): VideoPlayerState = remember { VideoPlayerState() }
