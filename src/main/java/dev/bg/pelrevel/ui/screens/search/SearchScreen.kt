/*
 * Renders the search screen: a text field whose every edit goes to SearchViewModel.search, a
 * two-tab row whose selection lives in the view model's state, and a body that shows an error
 * page, a loading page or a lazy list for the selected tab. Each tab has its own LazyListState
 * held here, so each list keeps its scroll position when the user switches tabs. A derived flag
 * per tab drives the floating scroll-to-top button. List contents come from SearchSectionsContent,
 * which reads the same collected state and navigates through the shared nav controller.
 */
package dev.bg.pelrevel.ui.screens.search

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dev.bg.pelrevel.LocalNavController
import dev.bg.pelrevel.ui.components.AdaptiveBox
import dev.bg.pelrevel.ui.components.LoadingPage
import dev.bg.pelrevel.ui.components.RefreshPage
import dev.bg.pelrevel.ui.components.buttons.ScrollToTopButton
import dev.bg.pelrevel.ui.util.horizontalContentPadding
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.profiles
import pelrevel.shared.generated.resources.feeds
import pelrevel.shared.generated.resources.search

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(model: SearchViewModel = koinViewModel()) {
    val controller = LocalNavController.current
    val state by model.state.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the typed text across configuration changes. This local query, not
    // the view model state, is what retries resend and what the loading check tests.
    var query by rememberSaveable { mutableStateOf("") }
    val actorsListState = rememberLazyListState()
    // derivedStateOf recomposes only when the flag flips, not on every scroll offset change. It is
    // true once the first visible item is index 1 or later, and false while item 0 is still partly
    // visible.
    val actorsScrolled by remember {
        derivedStateOf {
            actorsListState.firstVisibleItemIndex > 0
        }
    }

    // The feeds tab gets separate state so the two lists never share a scroll position.
    val feedsListState = rememberLazyListState()
    val feedsScrolled by remember {
        derivedStateOf {
            feedsListState.firstVisibleItemIndex > 0
        }
    }

    // The button follows state.tab. Any tab value other than 0 or 1 shows no button.
    Scaffold(topBar = topBarSlot, floatingActionButton = {
        when (state.tab) {
            0 -> {
                ScrollToTopButton(actorsScrolled) {
                    scope.launch {
                        actorsListState.animateScrollToItem(0)
                    }
                }
            }

            1 -> {
                ScrollToTopButton(feedsScrolled) {
                    scope.launch {
                        feedsListState.animateScrollToItem(0)
                    }
                }
            }
        }
    }, content = { values ->
        AdaptiveBox(values) {
            Column(
                modifier = Modifier.fillMaxSize()
                    .horizontalContentPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                OutlinedTextField(
                    query, {
                        // The query is stored locally and each keystroke goes to the debounced search.
                        query = it
                        model.search(it, true)
                    }, label = searchLabelSlot, leadingIcon = leadingIconSlot, singleLine = true, modifier = Modifier.fillMaxWidth(),
                    trailingIcon = if (query.isNotEmpty()) {
                        {
                            // Clearing resets the local text and also sends the now-empty string,
                            // so the view model sees the cleared search.
                            IconButton({ query = ""; model.search(query, true) }) {
                                Icon(Icons.Outlined.Clear, null)
                            }
                        }
                    } else {
                        // With no text, the field has no trailing icon slot at all.
                        null
                    })
                PrimaryTabRow(state.tab) {

                    Tab(
                        state.tab == 0, { model.selectTab(0) }, text = profilesTabSlot
                    )

                    Tab(state.tab == 1, { model.selectTab(1) }, text = feedsTabSlot)
                }
                // The checks run in this order, so an error wins over loading: a failed search
                // shows the retry page even while a list is still null.
                if (state.error != null) {
                    // Retry reruns the current local query, passing false where typing passes
                    // true.
                    RefreshPage(state.error!!.message) {
                        model.search(query, false)
                    }
                } else if (query.isNotEmpty() && (state.actors == null || state.feeds == null)) {
                    // Loading shows only when the query is non-empty and at least one list is
                    // still null. An empty query with null lists falls through to the tabs, which
                    // then render no items.
                    LoadingPage()
                } else {
                    // AnimatedContent keys on the tab index and animates between the two lists.
                    // The same index is passed on as kind, which picks the list that
                    // SearchSectionsContent emits.
                    AnimatedContent(state.tab, modifier = Modifier.padding(bottom = 12.dp)) {
                        when (it) {

                            // A new SearchSectionsContent is built on each recomposition, so the
                            // list always reads the latest collected state.
                            0 -> LazyColumn(state = actorsListState, content = SearchSectionsContent(state, controller, 0))


                            1 -> LazyColumn(state = feedsListState, content = SearchSectionsContent(state, controller, 1))
                        }
                    }
                }
            }
        }
    })

}

/**
 * These slots are top-level values created once, so the Scaffold, field and tabs get the same
 * lambda instances on every recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val topBarSlot: @Composable () -> Unit = {
    TopAppBar(title = { Text(stringResource(Res.string.search)) })
}

private val searchLabelSlot: @Composable () -> Unit = {
    Text(stringResource(Res.string.search))
}

private val leadingIconSlot: @Composable () -> Unit = {
    Icon(Icons.Outlined.Search, null)
}

private val profilesTabSlot: @Composable () -> Unit = {
    Text(stringResource(Res.string.profiles))
}

private val feedsTabSlot: @Composable () -> Unit = {
    Text(stringResource(Res.string.feeds))
}
