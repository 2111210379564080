/*
 * Packs two unrelated jobs into one no-argument callback and picks between them by classId. With
 * 0, as built by the share sheet in ShareSheetContent, it launches a coroutine block over the
 * clipboard, instance state, text, sheet state and dismiss callback. With any other id it treats
 * its fields as a SaveableHolder, a registry, a saver, a value and an input array, with text as
 * the key. It writes them into the holder and re-registers the holder's entry only when the
 * registry or key changed.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.material3.SheetState
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.platform.Clipboard
import androidx.paging.SingleRunner.Holder

import dev.bg.pelrevel.InstanceInfoState

import io.ktor.util.`ByteChannelsKt$split$1`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt

// classId 0: launches the instance-aware share action; otherwise updates a SaveableHolder
class ShareSheetInstanceCopyAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val text: String,
    private val fourth: Any?,
    private val fifth: Any?,
    private val classId: Int
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            // This launches the instance-aware share block in scope and returns at once.
            0 -> {
                val scope = first as CoroutineScope
                val clipboard = second as Clipboard
                val state = third as InstanceInfoState
                val sheetState = fourth as SheetState
                val onDismiss = fifth as Function0<*>
                // As in ShareSheetCopyAction, each invoke builds a fresh block and launches it
                // without waiting for it.
                JobKt.`launch$default`(scope, null, null,
                    `ByteChannelsKt$split$1`(clipboard, state, text, sheetState, onDismiss, null, 13), 3)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val holder = first as SaveableHolder<Any?>
                @Suppress("UNCHECKED_CAST")
                val saver = second as Saver<Any?, Any>
                val registry = third as SaveableStateRegistry
                @Suppress("UNCHECKED_CAST")
                val inputs = fifth as Array<Any?>
                // dirty records whether the registry or key changed, and only then is an existing
                // entry replaced.
                var dirty = false
                // The registry is compared by identity. A different registry object marks the
                // holder dirty, even if it is equal.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    dirty = true
                }
                // The key is compared by equality. For example, an equal string held in a new
                // instance does not mark the holder dirty.
                if (holder.key != text) {
                    holder.key = text
                    dirty = true
                }
                // saver, value and inputs are always overwritten but never mark the holder dirty.
                holder.saver = saver
                // The new value comes from the fourth field, which this branch uses without a
                // cast.
                holder.value = fourth
                holder.inputs = inputs
                // When the holder has no entry yet, nothing is registered here even if dirty is
                // true. Otherwise the entry must be a Holder, or the cast below throws
                // ClassCastException.
                val entry = holder.entry
                // re-register under the new registry or key
                if (entry != null && dirty) {
                    (entry as Holder).unregister()
                    holder.entry = null
                    // register$1 runs after the registry, key, saver, value and inputs have all
                    // been updated, so the new registration sees the new values.
                    holder.`register$1`()
                }
            }
        }
    }
}
