/*
 * Serializable feed record with like count and nested FeedCreator; nullable fields lack defaults.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Feed(
    val uri: String,
    val displayName: String?,
    val description: String?,
    val avatar: String?,
    val likeCount: Long,
    val creator: FeedCreator,
)
