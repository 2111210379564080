/*
 * Builds the LazyColumn content for one search tab as a function object. Kind 0 emits actor cards
 * from state.actors, and every other kind emits feed cards from state.feeds. Tapping a card
 * navigates to the matching profile or feed route through the given controller.
 */
package dev.bg.pelrevel.ui.screens.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavHostController
import dev.bg.pelrevel.ui.Route
import dev.bg.pelrevel.ui.components.ActorCard
import dev.bg.pelrevel.ui.components.FeedCard

class SearchSectionsContent(
    private val state: SearchContract.State,
    private val controller: NavHostController,
    private val kind: Int,
): (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        when (kind) {
            0 -> {
                // A null or empty list adds no items, leaving the column blank.
                state.actors?.takeIf { it.isNotEmpty() }?.let { list ->
                    listScope.itemsIndexed(list) { _, item ->
                        ActorCard(item) { controller.navigate(Route.Profile(item.did)) }
                    }
                }
            }
            else -> {
                // Any kind other than 0 lands here, which is how the screen's tab 1 shows feeds.
                state.feeds?.takeIf { it.isNotEmpty() }?.let { list ->
                    listScope.itemsIndexed(list) { _, item ->
                        FeedCard(item) { controller.navigate(Route.Feed(item.uri)) }
                    }
                }
            }
        }
    }
}
