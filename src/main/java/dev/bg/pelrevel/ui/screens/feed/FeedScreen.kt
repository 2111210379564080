/*
 * Shows a pull-to-refresh feed of paged posts from FeedViewModel, with a scroll-to-top button and
 * a dialog for a URI picked from a post. The view model's state drives both the refresh indicator
 * and the pager, while the picked URI is kept locally until the dialog clears it.
 */
package dev.bg.pelrevel.ui.screens.feed

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import dev.bg.pelrevel.ui.components.AdaptiveLazyColumn
import dev.bg.pelrevel.ui.components.BackTopBar
import dev.bg.pelrevel.ui.components.buttons.ScrollToTopButton
import dev.bg.pelrevel.ui.components.lazy.itemsWithDivider
import dev.bg.pelrevel.ui.components.lazy.pagerStateItem
import dev.bg.pelrevel.ui.components.post.PostCard
import dev.bg.pelrevel.ui.components.post.UriDialog
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun FeedScreen(model: FeedViewModel = koinViewModel()) {
    val state by model.state.collectAsStateWithLifecycle()
    // Stays null until the state holds a pager, so no post rows are built until then.
    val items = state.pager?.collectAsLazyPagingItems()
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    var uri: String? by remember { mutableStateOf(null) }
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll offset
    // change.
    val showScrollToTop by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // Remembering the lambda per model keeps the same callback across recompositions.
    PullToRefreshBox(isRefreshing = state.refresh, onRefresh = remember(model) { { model.refresh() } }) {
        Scaffold(
            topBar = { BackTopBar {} },
            floatingActionButton = {
                ScrollToTopButton(visible = showScrollToTop, onClick = remember(scope, listState) {{ scope.launch { listState.scrollToItem(0) } }})
            },
        ) {
            AdaptiveLazyColumn(it, 0.dp, state = listState) {
                if (items != null) {
                    // Paging returns null for unloaded placeholders, and those rows draw no card.
                    itemsWithDivider(items.itemCount) { index ->
                        items[index]?.let { PostCard(it, null) { u -> uri = u } }
                    }
                }

                pagerStateItem(items)
            }

            // A post card sets uri through its callback, and dismissing sets it back to null.
            UriDialog(
                uri,
                onDismiss = { uri = null },
            )
        }
    }
}
