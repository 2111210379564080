/*
 * Forms a recursive reply tree: each reply carries its post plus nested replies, which may be
 * null.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Reply(
    val post: ReplyPost,
    val replies: List<Reply>?,
)
