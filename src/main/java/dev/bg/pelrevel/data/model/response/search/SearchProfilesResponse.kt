package dev.bg.pelrevel.data.model.response.search

import dev.bg.pelrevel.data.model.response.Actor
import kotlinx.serialization.Serializable

/**
 * The profiles that matched a search.
 */
@Serializable
data class SearchProfilesResponse(
    val actors: List<Actor>,
    val cursor: String?
)
