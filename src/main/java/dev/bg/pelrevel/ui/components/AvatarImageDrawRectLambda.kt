package dev.bg.pelrevel.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.max
import kotlin.math.min

/**
 * Fills the area with the given color, its alpha clamped to 0..1.
 */
class AvatarImageDrawRectLambda(
    private val color: Color,
    private val alpha: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Reading alpha here redraws on change without recomposition. For example, 1.3 clamps to 1
        // and -0.2 to 0.
        scope.drawRect(
            alpha = min(max(alpha.value, 0f), 1f),
            color = color
        )
    }
}
