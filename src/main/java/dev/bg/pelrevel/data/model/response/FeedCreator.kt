/*
 * Serializable response model that carries only a creator's handle string.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FeedCreator(
    val handle: String
)
