package dev.bg.pelrevel.data.model.response.profile

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Feed items decode polymorphically, so each concrete type needs a registered serializer.
 */
@Serializable
data class PostsResponse(
    val feed: List<@Polymorphic Any>,
    val cursor: String?
)
