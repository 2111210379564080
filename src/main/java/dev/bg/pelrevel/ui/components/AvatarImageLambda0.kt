package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class AvatarImageLambda0(
    private val url: String,
    private val size: Float,
    private val padding: PaddingValues,
    private val alpha: Float?,
    private val onClick: Function0<*>,
    private val flags: Int,
    private val flags1: Int,
    private val classId: Int
) : (Any?, Any?) -> Any? {

    /**
     * Recomposes AvatarImage with the captured arguments. classId does not change which arguments
     * are passed.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // both variants recompose the same avatar
        when (classId) {
            0 -> {
                val composer = p0 as GapComposer
                p1 as Int
                // Only the captured flags, with the low bit set, reach AvatarImage. p1 is not
                // used.
                val updated = Updater.updateChangedFlags(flags or 1)
                VideoKt.AvatarImage_EUb7tLY(url, size, padding, alpha, onClick, composer, updated, flags1)
            }
            else -> {
                val composer = p0 as GapComposer
                p1 as Int
                val updated = Updater.updateChangedFlags(flags or 1)
                VideoKt.AvatarImage_EUb7tLY(url, size, padding, alpha, onClick, composer, updated, flags1)
            }
        }
        return Unit
    }
}
