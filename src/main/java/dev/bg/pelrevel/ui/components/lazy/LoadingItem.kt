/*
 * Adds LazyList rows that show paging status: a message when the list is empty, a progress
 * indicator while more items append, and a retry row after a failure. pagerStateItem picks at most
 * one row, checking in this order: any load error, then an append in progress, then an append
 * error.
 */
package dev.bg.pelrevel.ui.components.lazy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The item is always added, even when items is null. It shows its text only when refresh has
 * finished with zero items, so while refresh is loading the row stays blank.
 */
fun LazyListScope.pagerEmptyItem(items: LazyPagingItems<*>?, resource: StringResource) {
    item {
        // only shown once loading has finished without any items
        if (items != null && items.loadState.refresh is LoadState.NotLoading && items.itemCount == 0) {
            Text(
                text = stringResource(resource),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
fun LazyListScope.pagerStateItem(items: LazyPagingItems<*>?) {
    // hasError is true when refresh, prepend or append failed. The retry row then has no message,
    // and the return stops any further rows from being added.
    if (items?.loadState?.hasError == true) {
        tryAgain(null) { items.retry() }
        return
    }
    // A null items gives a null append, so neither of the checks below adds a row.
    val append = items?.loadState?.append
    if (append is LoadState.Loading) {
        val padding = PaddingValues(top = 12.dp)
        item {
            CircularWavyProgressIndicator(
                modifier = Modifier.fillMaxWidth()
                    .padding(padding)
            )
        }
        return
    }
    if (append is LoadState.Error) {
        tryAgain((items!!.loadState.append as LoadState.Error).error.message) { items.retry() }
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
fun LazyListScope.loadingItem() = item {
    CircularWavyProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 12.dp))
}

/**
 * A null message becomes an empty string, so the Text row is still laid out above the button.
 */
fun LazyListScope.tryAgain(message: String?, onRetry: () -> Unit) {
    item {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(all = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            // The icon has a null content description, so the button's meaning comes only from the
            // Text above it.
            IconButton(
                onClick = onRetry
            ) {
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null
                )
            }
        }
    }
}
