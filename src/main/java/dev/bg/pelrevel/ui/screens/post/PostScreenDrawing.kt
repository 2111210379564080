package dev.bg.pelrevel.ui.screens.post

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

// Vertical line at x = offset, from y = offset down to the y of [end] (zero length when [end] is absent).
internal fun Modifier.drawSeparator(color: Color, offset: Float, end: Offset?): Modifier {
    return drawWithCache {
        onDrawBehind {
            // Starts at (offset, offset), so the line is inset by offset from both top and left
            // edges; strokeWidth 6f is in raw pixels.
            drawLine(
                color = color,
                start = Offset(offset, offset),
                end = Offset(offset, end?.y ?: offset),
                strokeWidth = 6f
            )
        }
    }
}
