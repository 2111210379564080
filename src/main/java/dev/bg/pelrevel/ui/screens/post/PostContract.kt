/*
 * Holds the state of a post screen: the post, whether it is saved, its replies and any error, each
 * of them nullable.
 */
package dev.bg.pelrevel.ui.screens.post

import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.data.model.response.PelrevelError
import dev.bg.pelrevel.data.model.response.Reply

class PostContract {
    data class PostContractState(
        val post: Post?,
        val isSaved: Boolean?,
        val replies: List<Reply>?,
        val error: PelrevelError?
    ) {
        // The post with its replies, once both have loaded
        val content get() = post?.let { post -> replies?.let { post to it } }
    }
}
