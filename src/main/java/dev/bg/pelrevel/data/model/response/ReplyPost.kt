package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

/**
 * Counts may be null, which is distinct from zero; a URI "a/b/c" yields id "c".
 */
@Serializable
data class ReplyPost(
    val uri: String,
    val cid: String,
    val author: ReplyAuthor,
    val record: ReplyRecord,
    val embed: ReplyEmbed?,
    val likeCount: Int?,
    val replyCount: Int?,
    val quoteCount: Int?,
    val indexedAt: String
) {
    // Kept out of equals/hashCode/toString; defaults to the last segment of the URI
    val id: String = uri.split("/").last()
}
