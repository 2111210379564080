/*
 * Turns the view model's paged home timeline into a pull-to-refresh list. The stateful HomeScreen
 * collects the paging flow, owns the scroll state and a coroutine scope, and hands them to the
 * stateless overload. That overload draws each row through HomeScreenItemContent and keeps one
 * picked-URI state that every row writes to and UriDialog reads. Its parameters choose the title,
 * the empty message and the row kind passed on as classId.
 */
package dev.bg.pelrevel.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import dev.bg.pelrevel.ui.components.AdaptiveLazyColumn
import dev.bg.pelrevel.ui.components.TopBar
import dev.bg.pelrevel.ui.components.buttons.ScrollToTopButton
import dev.bg.pelrevel.ui.components.lazy.pagerEmptyItem
import dev.bg.pelrevel.ui.components.lazy.pagerStateItem
import dev.bg.pelrevel.ui.components.post.UriDialog
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.timeline_empty

/**
 * Home timeline screen listing the posts of [HomeViewModel.posts].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    model: HomeViewModel = koinViewModel(),
) {
    // The snapshot recomposes as pages load, and its refresh load state drives the pull-to-refresh
    // indicator below.
    val timelinePagingItems = model.posts.collectAsLazyPagingItems()
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // derivedStateOf recomputes on every scroll but notifies readers only when the boolean flips,
    // so the button recomposes only when the list leaves or returns to the first item; for
    // example, first visible index 3 gives true and 0 gives false.
    val scrollToTop = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // The indicator shows only while the refresh load is Loading, and pulling calls refresh to
    // reload the paged data.
    PullToRefreshBox(timelinePagingItems.loadState.refresh == LoadState.Loading, onRefresh = timelinePagingItems::refresh) {
        // onScrollToTopClick launches in the remembered scope because animateScrollToItem is a
        // suspending call.
        HomeScreen(
            modifier = Modifier,
            posts = timelinePagingItems,
            scrollState = listState,
            scrollToTop = scrollToTop,
            onScrollToTopClick = { coroutineScope.launch { listState.animateScrollToItem(0) } },
        )
    }
}

/**
 * The paged [posts] under the top bar, with their empty and loading rows, the scroll-to-top button
 * and the dialog for a link picked from a post card.
 */
@Composable
fun HomeScreen(
    modifier: Modifier,
    posts: LazyPagingItems<*>,
    scrollState: LazyListState,
    scrollToTop: State<Boolean>,
    onScrollToTopClick: () -> Unit,
    title: StringResource? = null,
    empty: StringResource = Res.string.timeline_empty,
    classId: Int = 0,
) {
    // Last URI picked from a post card
    val currentUri = remember { mutableStateOf<String?>(null) }

    // Home's rows use classId 0, so post cards show the feed owner name; every row writes picked
    // URIs into currentUri.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title?.let { { Text(stringResource(it)) } }) },
        floatingActionButton = { ScrollToTopButton(scrollToTop.value, onScrollToTopClick) },
    ) { insets ->
        AdaptiveLazyColumn(insets, 0.dp, state = scrollState) {
            // There is one row per index of itemCount, and the count is passed along so each row
            // knows whether it is last.
            items(posts.itemCount) { index ->
                HomeScreenItemContent(
                    count = posts.itemCount,
                    index = index,
                    posts = posts,
                    uri = currentUri,
                    classId = classId,
                )
            }
            // The empty and load-state rows are added after the post rows, so they come below the
            // last post.
            pagerEmptyItem(posts, empty)
            pagerStateItem(posts)
        }
        // Dismissing resets currentUri to null, so picking the same link again is still a state
        // change the dialog observes.
        UriDialog(currentUri.value, onDismiss = { currentUri.value = null })
    }
}
