package dev.bg.pelrevel.data.model.response.profile

import dev.bg.pelrevel.data.model.response.Post
import kotlinx.serialization.Serializable

/**
 * One page of a profile's posts; a null cursor ends the list.
 */
@Serializable
data class PostsResponse(
    val feed: List<Post>,
    val cursor: String?
)
