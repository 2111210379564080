/*
 * Packages the avatar's arguments into an object whose zero-argument invoke emits the avatar
 * composable.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Composes [AvatarImage] again with the captured arguments.
 */
class AvatarImageRecomposeLambda(
    private val photoUrl: String,
    private val size: Dp,
    private val contentPadding: PaddingValues,
    private val borderWidth: Float?,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so they must stay in AvatarImage's parameter order;
        // borderWidth may be null.
        AvatarImage(photoUrl, size, contentPadding, borderWidth, onClick)
    }
}
