package dev.bg.pelrevel.data.model.response.search

import dev.bg.pelrevel.data.model.response.Feed
import kotlinx.serialization.Serializable

/**
 * The feeds that matched a search.
 */
@Serializable
data class SearchFeedsResponse(
    val feeds: List<Feed>
)
