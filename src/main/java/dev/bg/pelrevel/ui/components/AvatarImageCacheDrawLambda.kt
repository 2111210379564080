/*
 * A cache-draw callback that registers a circle painted beneath the node's content.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

/**
 * Draws the circle behind the content.
 */
class AvatarImageCacheDrawLambda(
    private val color: Color,
    private val radius: Float?
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // A null radius passes through unchanged, and the circle lambda then draws with radius 0.
        return scope.onDrawBehind(AvatarImageDrawCircleLambda(color, radius))
    }
}
