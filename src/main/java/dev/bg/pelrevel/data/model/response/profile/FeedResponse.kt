/*
 * Serializable list of posts paired with a cursor string that may be null.
 */
package dev.bg.pelrevel.data.model.response.profile

import dev.bg.pelrevel.data.model.response.Post

import kotlinx.serialization.Serializable

@Serializable
data class FeedResponse(
    val feed: List<Post>,
    val cursor: String?
)
