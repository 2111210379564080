package dev.bg.pelrevel.ui.screens.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import org.koin.compose.viewmodel.koinViewModel

/**
 * Home timeline screen listing the posts of [HomeViewModel.posts].
 */
@Composable
fun HomeScreen(
    model: HomeViewModel = koinViewModel(),
) {
    // Indexing these items by position also asks Paging to load further pages as the list scrolls.
    val timelinePagingItems = model.posts.collectAsLazyPagingItems()

    // Last URI picked from a post card
    val currentUri = remember { mutableStateOf<String?>(null) }

    // Every row uses classId 0, so post cards show the feed owner name and write picked URIs into
    // currentUri.
    Scaffold(
        topBar = {
            PelreVelTopAppBar(
                title = { Text("PelreVel") },
            )
        },
    ) { insets ->
        StatefulLazyColumn(
            items = timelinePagingItems,
            loadContent = { pagingItems ->
                items(pagingItems.itemCount) { index ->
                    HomeScreenItemContent(
                        count = pagingItems.itemCount,
                        index = index,
                        posts = pagingItems,
                        uri = currentUri,
                        classId = 0,
                    )
                }
            },
            contentPadding = insets,
            showErrorAtEnd = false,
            modifier = Modifier.fillMaxSize().padding(insets),
        )
    }
}
