/*
 * Builds a circle or rectangle behind drawn content from a chain of instances of one function
 * class. Stage 0 attaches drawWithCache to a modifier with a stage 1 instance. Stage 1 registers a
 * content drawer that wraps a stage 2 instance, and stage 2 draws a circle in color. The remaining
 * id draws a rectangle from a State value. color and alpha pass unchanged from each stage to the
 * next.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.`NodeChainKt$fillVector$1`

import kotlin.uuid.UuidKt

class AvatarImageBackgroundDraw(
    private val classId: Int,
    private val color: Long,
    private val alpha: Any?
) : (Any?) -> Any? {

    /**
     * Draws in stages chained by classId. 0 wraps the modifier, 1 builds the cached draw, 2 draws
     * the circle, and any other id draws the rectangle.
     */
    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> {
                val modifier = value as Modifier
                // Ids 0 to 2 expect alpha as Float?. Any other id expects a State.
                ClipKt.drawWithCache(modifier, AvatarImageBackgroundDraw(1, color, alpha as Float?))
            }
            1 -> {
                val scope = value as CacheDrawScope
                val draw = AvatarImageBackgroundDraw(2, color, alpha as Float?)
                // The stage 2 instance is created inside the cache block, so it is rebuilt only
                // when the cache is rebuilt, not on every frame.
                scope.onDrawWithContent(`NodeChainKt$fillVector$1`(6, draw))
            }
            2 -> {
                val scope = value as DrawScope
                // A null alpha falls back to 0f.
                val radius = (alpha as Float?) ?: 0f
                DrawScope.`drawCircle_VaOC9Bg$default`(radius, 124, color, 0L, scope)
                Unit
            }
            else -> {
                val state = alpha as State<*>
                val scope = value as DrawScope
                // The state value is clamped to the range 0 to 1. For example, 1.4 becomes 1.0 and
                // -0.2 becomes 0.0.
                val clamped = UuidKt.coerceIn((state.value as Number).toFloat(), 0f, 1f)
                // state.value is read during drawing, so a change to the state causes a redraw
                // without building the modifier again.
                DrawScope.`drawRect_n_J9OG0$default`(clamped, 118, color, 0L, scope)
                Unit
            }
        }
    }
}
