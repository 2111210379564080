/*
 * Serves as the onClick of the share sheet's copy button in ShareSheetContent, where it is
 * remembered and rebuilt whenever one of its five captured values changes.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.Clipboard
import androidx.paging.`FlowExtKt$simpleScan$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt

class ShareSheetCopyAction(
    private val scope: CoroutineScope,
    private val clipboard: Clipboard,
    private val text: String,
    private val sheetState: SheetState,
    private val onDismiss: Function0<Unit>
) : () -> Unit {

    /**
     * Starts the copy work in scope with the captured clipboard, text, sheet state and dismiss
     * callback. invoke returns without waiting for it.
     */
    override fun invoke() {
        // A new block is built on every invoke, so two quick clicks start two separate coroutines.
        val block = `FlowExtKt$simpleScan$1`(clipboard, text, sheetState, onDismiss, null, 17, false)
        JobKt.`launch$default`(scope, null, null, block, 3)
    }
}
