package dev.bg.pelrevel.data.model.response.search

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Actor entries decode polymorphically; an unregistered concrete type makes decoding fail.
 */
@Serializable
data class SearchProfilesResponse(
    val actors: List<@Polymorphic Any>,
    val cursor: String?
)
