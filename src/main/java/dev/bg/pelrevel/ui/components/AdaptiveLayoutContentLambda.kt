/*
 * Wraps a lazy list in a callable object: the padding values arrive when it is called, while
 * padding width, scroll state and item content are fixed at construction.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of an adaptive column: a full-size [LazyColumn] with horizontal padding and 8dp at the bottom.
 */
class AdaptiveLayoutContentLambda(
    private val horizontalPadding: Float,
    private val listState: LazyListState,
    private val content: LazyListScope.() -> Unit
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Because fillMaxSize comes before both paddings, they shrink the list inside its
        // full-size slot; the passed values become contentPadding, which insets the items rather
        // than the list.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding.dp).padding(bottom = 8.dp),
            contentPadding = values,
            state = listState,
            content = content,
        )
    }
}
