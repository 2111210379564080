package dev.bg.pelrevel.ui.screens.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavHostController

/**
 * Fills one search tab's LazyColumn. A kind of 0 lists actors, and any other value lists feeds.
 */
class SearchSectionsContent(
    private val state: SearchContract.State,
    private val controller: NavHostController,
    private val kind: Int,
): (LazyListScope) -> Unit {

    override fun invoke(content: LazyListScope) {
        when (kind) {
            0 -> {
                // A null or empty list adds no items, leaving the column blank. Each item also
                // receives the whole list.
                state.actors?.takeIf { it.isNotEmpty() }?.let { list ->
                    content.itemsIndexed(list) { _, item ->
                        CarouselItem(item, list, controller)
                    }
                }
            }
            else -> {
                state.feeds?.takeIf { it.isNotEmpty() }?.let { list ->
                    content.itemsIndexed(list) { _, item ->
                        CarouselItem(item, list, controller)
                    }
                }
            }
        }
    }
}
