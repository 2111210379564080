package dev.bg.pelrevel.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a circle of the given color; a missing radius draws nothing.
 */
class AvatarImageDrawCircleLambda(
    private val color: Color,
    private val radius: Float?
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // A null radius becomes 0f, which draws nothing. The circle is centred in the draw area.
        scope.drawCircle(
            radius = radius ?: 0f,
            color = color
        )
    }
}
