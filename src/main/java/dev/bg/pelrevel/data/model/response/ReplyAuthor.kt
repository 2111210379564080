/*
 * Describes the author of a reply; display name and avatar are nullable.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ReplyAuthor(
    val did: String,
    val handle: String,
    val displayName: String?,
    val avatar: String?,
)
