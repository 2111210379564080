/*
 * Provides two lambda factories. The first picks a composable by an integer id and calls it with a
 * target and a boolean. The second returns a slider stop-indicator drawer whose radius is half of
 * TrackStopIndicatorSize, converted to pixels with the draw scope's density. Its color is looked
 * up on each draw with the active argument set to true. Both factories capture their arguments
 * when built and use them only when the returned lambda runs.
 */
package dev.bg.pelrevel.ui.components

import androidx.activity.BackEventCompat
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.foundation.text.SelectionToolbarAndHandles
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import dev.bg.pelrevel.ui.components.buttons.ScrollToTopButton
import io.github.daldelin.composemediaplayer.VideoPlayerState
import kotlinx.coroutines.flow.Flow

/**
 * Recomposes the content picked by [classId] with [target] and [flag]:
 * 0 the video overlay, 1 the selection toolbar, 3 the predictive back handler,
 * anything else the scroll-to-top button.
 */
@Suppress("UNCHECKED_CAST")
fun flaggedContent(target: Any?, flag: Boolean, classId: Int): @Composable () -> Unit = {
    when (classId) {
        // Each branch casts target to the type its content needs, so a mismatched target throws
        // ClassCastException when composed. Id 2 and unknown ids fall to the scroll-to-top button.
        0 -> Overlay(target as VideoPlayerState, flag)
        // The lambda keeps no state of its own, so every composition repeats the cast and the call
        // with the same captured values.
        1 -> SelectionToolbarAndHandles(target as TextFieldSelectionManager, flag)
        // Here flag is passed before target, unlike the other branches.
        3 -> PredictiveBackHandler(flag, target as suspend (Flow<BackEventCompat>) -> Unit)
        else -> ScrollToTopButton(flag, target as () -> Unit)
    }
}

/** Draws a slider track stop indicator centred on the given offset. */
fun stopIndicatorDrawer(colors: SliderColors, enabled: Boolean): DrawScope.(Offset) -> Unit = { offset ->
    drawCircle(
        color = colors.trackColor(enabled, true),
        radius = SliderDefaults.TrackStopIndicatorSize.toPx() / 2f,
        center = offset,
    )
}
