package dev.bg.pelrevel.ui.screens.post

import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.data.model.response.PelrevelError

class PostContract {
    /**
     * Every field is nullable, so isSaved has three states, not two.
     */
    data class PostContractState(
        val post: Post?,
        val isSaved: Boolean?,
        val replies: List<Post>?,
        val error: PelrevelError?
    )
}
