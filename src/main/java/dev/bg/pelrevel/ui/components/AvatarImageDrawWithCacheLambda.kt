/*
 * Each call returns a new modifier chain that ends in drawWithCache. The color and radius are
 * handed unchanged to AvatarImageCacheDrawLambda, and a null radius is passed on as null.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color

/**
 * Adds a circle of the given color and radius behind the modified content.
 */
class AvatarImageDrawWithCacheLambda(
    private val color: Color,
    private val radius: Float?
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // The draw block is cached and reused until size or read state changes.
        return modifier.drawWithCache(AvatarImageCacheDrawLambda(color, radius))
    }
}
