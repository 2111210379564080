/*
 * Wraps a post with its replies; isSaved falls back to false when absent.
 */
package dev.bg.pelrevel.data.model.response.profile

import kotlinx.serialization.Serializable

@Serializable
data class PostResponse(
    val postReplies: PostWithReplies,
    val isSaved: Boolean? = false
)
