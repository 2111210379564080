/*
 * Stores all the arguments of one AvatarImage call, including its changed and defaults masks, so
 * Compose can run that call again with the same values when its scope recomposes. The composer
 * comes from the caller of invoke. The second argument passed with it is cast but otherwise
 * ignored.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class AvatarImageRestart(
    private val url: String,
    private val size: Float,
    private val padding: PaddingValues,
    private val borderWidth: Float?,
    private val onClick: Function0<*>,
    private val flags: Int,
    private val defaults: Int,
    private val classId: Int
) : (Any?, Any?) -> Any? {

    /**
     * Recomposes AvatarImage with the captured arguments. classId does not change which arguments
     * are passed.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // both variants recompose the same avatar
        when (classId) {
            // Both branches pass defaults unchanged, so parameters that used their default values
            // keep them when the call runs again.
            0 -> {
                val composer = composerArg as GapComposer
                changedArg as Int
                // Only the captured flags, with the low bit set, reach AvatarImage. changedArg is
                // not used.
                val updated = Updater.updateChangedFlags(flags or 1)
                VideoKt.AvatarImage_EUb7tLY(url, size, padding, borderWidth, onClick, composer, updated, defaults)
            }
            else -> {
                val composer = composerArg as GapComposer
                // As in branch 0, a second argument that is not an Int throws here before
                // AvatarImage runs.
                changedArg as Int
                val updated = Updater.updateChangedFlags(flags or 1)
                VideoKt.AvatarImage_EUb7tLY(url, size, padding, borderWidth, onClick, composer, updated, defaults)
            }
        }
        return Unit
    }
}
