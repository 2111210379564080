/*
 * Adds a run of lazy-list items in which each row is drawn by the caller's content and separated
 * from the next by a faint full-width divider.
 */
package dev.bg.pelrevel.ui.components.lazy

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// count rows, each followed by a divider unless it is the last
fun LazyListScope.itemsWithDivider(count: Int, key: ((Int) -> Any)? = null, content: @Composable (Int) -> Unit) =
    items(count, key) { index ->
        content(index)
        // With count 3, rows 0 and 1 get a divider and row 2 does not; count 0 adds no rows at
        // all.
        if (index < count - 1) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
            )
        }
    }
