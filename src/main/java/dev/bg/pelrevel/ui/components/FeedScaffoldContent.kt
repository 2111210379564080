/*
 * Places the feed in a Material Scaffold inside a Box. The coroutine scope, list state and unread
 * flag go to the floating action button. The list state, posts, paged items and flag state go to
 * the list body. Each slot composable receives everything it uses as a parameter, so the Scaffold
 * only routes values and the padding.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import dev.bg.pelrevel.data.model.response.Post
import kotlinx.coroutines.CoroutineScope

/** Box content holding the feed [Scaffold]. */
@Composable
public fun BoxScope.FeedScaffoldContent(
        scope: CoroutineScope,
        listState: LazyListState,
        unreadState: State<Boolean>,
        list: List<Post>,
        items: LazyPagingItems<Post>,
        flagState: MutableState<Boolean>
) {
    // Scaffold passes the space taken by the top bar to content as padding.
    Scaffold(
            topBar = { FeedTopBar() },
            floatingActionButton = { FeedActionButton(scope, listState, unreadState) },
            content = { padding -> FeedList(padding, listState, list, items, flagState) }
    )
}

@Composable private fun FeedTopBar() {}

@Composable
private fun FeedActionButton(
        scope: CoroutineScope,
        listState: LazyListState,
        unreadState: State<Boolean>
) {}

/**
 * This is the only slot that receives the Scaffold padding. The top bar and the action button get
 * none.
 */
@Composable
private fun FeedList(
        padding: PaddingValues,
        listState: LazyListState,
        list: List<Post>,
        items: LazyPagingItems<Post>,
        flagState: MutableState<Boolean>
) {}
