/*
 * Holds one page of post search results and a nullable cursor string.
 */
package dev.bg.pelrevel.data.model.response.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchPostsResponse(
    val posts: List<SearchPost>,
    val cursor: String?,
)
