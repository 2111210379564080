package dev.bg.pelrevel.ui.screens.post

import dev.bg.pelrevel.data.model.response.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PostScreenAction(
    private val viewModel: PostViewModel,
    private val post: Post,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 0 unsaves the post, any other value saves it
        when (classId) {
            0 -> {
                // Both run on the view model's IO dispatcher and suspend the caller until they
                // finish.
                withContext(viewModel.ioDispatcher, PostViewModelUnsave(viewModel, post.authorDid, post.id))
            }
            else -> {
                withContext(viewModel.ioDispatcher, PostViewModelSave(viewModel, post.authorDid, post.id))
            }
        }
    }
}
