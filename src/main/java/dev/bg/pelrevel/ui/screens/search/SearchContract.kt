/*
 * Holds search results for actors and feeds, which are null before any search, plus the latest
 * error and the selected tab.
 */
package dev.bg.pelrevel.ui.screens.search

import dev.bg.pelrevel.data.model.response.Actor
import dev.bg.pelrevel.data.model.response.Feed
import dev.bg.pelrevel.data.model.response.PelrevelError

class SearchContract {
    data class State(
        val actors: List<Actor>?,
        val feeds: List<Feed>?,
        val error: PelrevelError?,
        val tab: Int
    )
}
