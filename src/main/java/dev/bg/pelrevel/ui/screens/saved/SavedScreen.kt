/*
 * Shows saved posts as a paged list inside a pull-to-refresh box and hands the list itself to
 * HomeScreen. The same paging items drive both the refresh spinner and the pull action. A
 * remembered list state and a derived flag give HomeScreen what it needs to scroll back to the
 * top.
 */
package dev.bg.pelrevel.ui.screens.saved

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import dev.bg.pelrevel.ui.screens.home.HomeScreen
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.no_saved_posts
import pelrevel.shared.generated.resources.saved

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SavedScreen(
    model: SavedViewModel = koinViewModel()
) {

    val postPagingItems = model.posts.collectAsLazyPagingItems()
    // This is true only while the whole list reloads, so page appends do not show the spinner.
    val isRefreshing = postPagingItems.loadState.refresh == LoadState.Loading
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The derived flag is read on each scroll but only notifies readers when it flips, for example
    // when the first visible index goes from 4 to 5.
    val scrollToTop = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 4
        }
    }
    PullToRefreshBox(isRefreshing, onRefresh = postPagingItems::refresh) {
        HomeScreen(
            modifier = Modifier,
            posts = postPagingItems,
            scrollState = listState,
            scrollToTop = scrollToTop,
            onScrollToTopClick = {
                coroutineScope.launch {
                    // This runs in the composition-bound scope, so the animation is cancelled if
                    // the screen leaves composition.
                    listState.animateScrollToItem(0)
                }
            },
            title = Res.string.saved,
            empty = Res.string.no_saved_posts,
            classId = 1,
        )
    }
}
