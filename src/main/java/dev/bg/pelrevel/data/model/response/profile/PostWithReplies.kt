/*
 * Serializable bundle of one post together with the list of replies decoded alongside it.
 */
package dev.bg.pelrevel.data.model.response.profile

import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.data.model.response.Reply

import kotlinx.serialization.Serializable

@Serializable
data class PostWithReplies(
    val post: Post,
    val replies: List<Reply>
)
