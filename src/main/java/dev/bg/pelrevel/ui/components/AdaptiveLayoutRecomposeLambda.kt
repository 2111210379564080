/*
 * Captures padding values, spacing, list state and item content so the adaptive column can be
 * emitted from a zero-argument composable call.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Composes [AdaptiveLazyColumn] again with the captured arguments.
 */
class AdaptiveLayoutRecomposeLambda(
    private val values: PaddingValues,
    private val spacing: Dp,
    private val listState: LazyListState,
    private val content: LazyListScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so their order must match the parameter order of
        // AdaptiveLazyColumn.
        AdaptiveLazyColumn(
            values,
            spacing,
            listState,
            content
        )
    }
}
