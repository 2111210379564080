/*
 * Holds every argument of one AdaptiveLazyColumn call so that Compose can run that call again when
 * its scope is invalidated. invoke passes the stored values back unchanged, together with the
 * composer it is given.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class AdaptiveLazyColumnRestart(
    private val values: PaddingValues,
    private val horizontal: Float,
    private val state: LazyListState,
    private val content: Function1<*, *>,
    private val flags: Int,
    private val defaults: Int
) : (Any?, Any?) -> Any? {

    /**
     * Recomposes AdaptiveLazyColumn with the captured arguments. The incoming changed value is
     * ignored.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val gapComposer = composer as GapComposer
        // The cast still runs, so a value that is not an Int throws even though the result is
        // dropped.
        changed as Int
        // Forwards the captured flags with the low bit set, not the flags passed into invoke.
        val updated = Updater.updateChangedFlags(flags or 1)
        VideoKt.AdaptiveLazyColumn_DzVHIIc(values, horizontal, state, content, gapComposer, updated, defaults)
        return Unit
    }
}
