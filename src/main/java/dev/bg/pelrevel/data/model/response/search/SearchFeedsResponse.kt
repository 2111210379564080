package dev.bg.pelrevel.data.model.response.search

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Entries are polymorphic Any, resolved through subclasses registered in the serializers module.
 */
@Serializable
data class SearchFeedsResponse(
    val feeds: List<@Polymorphic Any>
)
