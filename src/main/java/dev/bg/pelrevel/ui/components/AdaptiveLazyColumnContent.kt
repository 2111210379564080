/*
 * Supplies the body of AdaptiveLazyColumn as a three-argument composable lambda that takes padding
 * values, a composer and changed flags, decides whether it must run, and then lays out a
 * LazyColumn. The horizontal inset, list state and item builder are fixed in the constructor,
 * while the padding arrives on each call and goes straight to the list. The item lambda that wraps
 * content is kept in the composer's remembered slot, so it is built once for each content value.
 * The list fills the available size and has a bottom gap.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.`GestureNodeKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil3.util.BitmapsKt

class AdaptiveLazyColumnContent(
    private val horizontal: Float,
    private val state: LazyListState,
    private val content: Function1<*, *>
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes the list's padding values, the composer and the changed flags. It always returns Unit.
     */
    override fun invoke(valuesArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These casts throw ClassCastException if the caller passes other types, so the argument
        // order must stay padding, composer, flags.
        val values = valuesArg as PaddingValues
        val composer = composerArg as GapComposer
        var changed = changedArg as Int
        // If the caller left this parameter's flag bits unset, compare the padding here. 4 marks
        // it as changed and 2 marks it as unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(values)) 4 else 2)
        }
        // Run the body unless the flags allow skipping. skipToGroupEnd keeps the composer's slot
        // table in step when the body is skipped.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // Vertical is 0, so the only vertical space added here is the bottom 8dp. The padding
            // values go to the list separately.
            val modifier = Modifier
                .fillMaxSize()
                // مهم: هیچ padding عمودی اضافه نشود
                .padding(horizontal = horizontal.dp, vertical = 0.dp)
                .padding(bottom = 8.dp)
            // The content comparison and the remembered-value read use composer slots in the same
            // order on every pass, so they have to stay together and keep this order.
            val contentChanged = composer.changed(content)
            var listContent = composer.rememberedValue()
            // Rebuild the item lambda only when content changes or on the first composition.
            // Otherwise the cached one is reused.
            if (contentChanged || listContent === Composer.Empty) {
                listContent = `GestureNodeKt$$ExternalSyntheticLambda0`(3, content)
                composer.updateRememberedValue(listContent)
            }
            // Shifting by 6 and masking with 0x380 moves the padding flag bits into the list's own
            // changed mask. For example, a changed value of 4 becomes 256, which the mask keeps,
            // and a value of 2 becomes 128.
            BitmapsKt.LazyColumn((changed shl 6) and 0x380, 504, null, null, null, values, state, composer, null,
                modifier, listContent as Function1<*, *>, false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
