/*
 * Gives a video player screen one callback class for several hooks that all act on the same player
 * state. The slider hook writes the drag position and dragging flag that a separate action later
 * consumes. The two dispose hooks return handler objects built for this state, and the view hooks
 * create a PlayerView and later update it. Creation and update both take the resize mode from
 * VideoPlayerError.mapContentScaleToResizeMode, so a new view and a refreshed one agree.
 */
package dev.bg.pelrevel.ui.components

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.media3.ui.PlayerView
import io.github.daldelin.composemediaplayer.DefaultVideoPlayerState
import io.github.daldelin.composemediaplayer.VideoPlayerError
import io.github.daldelin.composemediaplayer.VideoPlayerState
import io.github.daldelin.composemediaplayer.`VideoPlayerStateKt$rememberVideoPlayerState$lambda$1$0$$inlined$onDispose$1`

/**
 * Callbacks bound to a [VideoPlayerState]; [classId] picks the callback
 * (slider drag, dispose effects, player view update or player view creation).
 */
class VideoStateCallback(
    private val state: VideoPlayerState,
    private val classId: Int,
) : (Any?) -> Any? {

    /**
     * Without an id this is the player view factory, since 4 falls to the else branch.
     */
    constructor(state: VideoPlayerState) : this(state, 4)

    /**
     * The return value depends on the id: Unit for 0 and 2, a handler object for 1 and 3, and a
     * PlayerView for every other id. The caller casts the result to match.
     */
    override fun invoke(argument: Any?): Any? {
        when (classId) {
            0 -> {
                // A non-Float argument throws ClassCastException. VideoStateAction id 1 later
                // seeks to this position and clears the dragging flag.
                val value = argument as Float
                state.userDragging = true
                state.sliderPos = value
                return Unit
            }
            // Ids 1 and 3 build the same handler class for this state and differ only in the int
            // they pass: 0 here and 1 below.
            1 -> return `VideoPlayerStateKt$rememberVideoPlayerState$lambda$1$0$$inlined$onDispose$1`(state, 0)
            2 -> {
                // The cast sits outside the try, so a non-PlayerView argument throws
                // ClassCastException instead of being swallowed.
                val view = argument as PlayerView
                try {
                    // The resize mode is only reapplied when both the state and the view already
                    // hold a player. Any exception is swallowed, and the view keeps its current
                    // mode.
                    if (state is DefaultVideoPlayerState && state.exoPlayer != null && view.player != null) {
                        view.resizeMode = VideoPlayerError.mapContentScaleToResizeMode()
                    }
                } catch (e: Exception) {
                    // Graceful degradation on update
                }
                return Unit
            }
            3 -> return `VideoPlayerStateKt$rememberVideoPlayerState$lambda$1$0$$inlined$onDispose$1`(state, 1)
            else -> {
                // As in id 2, this cast is outside the try, so only failures while building or
                // configuring the view reach the fallback.
                val context = argument as Context
                val view: PlayerView = try {
                    VideoPlayerError.createPlayerViewWithSurfaceType(context).apply {
                        if (state is DefaultVideoPlayerState) {
                            // The view is attached to the state before the player is assigned.
                            // With no player yet, the view is left without one.
                            state.attachPlayerView(this)
                            state.exoPlayer?.let { player = it }
                        }
                        // Built-in controls, artwork and subtitles are turned off, and both
                        // backgrounds are transparent.
                        useController = false
                        defaultArtwork = null
                        setShutterBackgroundColor(Color.TRANSPARENT)
                        setBackgroundColor(Color.TRANSPARENT)
                        resizeMode = VideoPlayerError.mapContentScaleToResizeMode()
                        // With no subtitle view, the ?. call does nothing.
                        subtitleView?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // Fall back to a plain black player view
                    PlayerView(context).apply {
                        // Any failure above yields this black view. It is not attached to the
                        // state and has no player.
                        setBackgroundColor(Color.BLACK)
                    }
                }
                return view
            }
        }
    }
}
