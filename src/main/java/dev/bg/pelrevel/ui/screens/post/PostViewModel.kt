/*
 * Holds the state of a single post screen. On creation it reads the post route from the saved
 * state, fetches that post on the IO dispatcher and fills the state flow with the post, its
 * replies and saved flag, or with the error. toggleSaved picks a save or unsave action from the
 * current saved flag; the actions call setSaved, which sends the request, updates the flag only on
 * success and always posts a message to the event bus.
 */
package dev.bg.pelrevel.ui.screens.post

import androidx.compose.runtime.State
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.data.CustomResource
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.repository.EventBusRepository
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.PelrevelRepositoryImpl
import dev.bg.pelrevel.repository.Result
import dev.bg.pelrevel.repository.result
import dev.bg.pelrevel.ui.Route
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.failed_to_save_post
import pelrevel.shared.generated.resources.failed_to_unsave_post
import pelrevel.shared.generated.resources.post_saved
import pelrevel.shared.generated.resources.post_unsaved

// Loads the post the route names with its replies, and saves or unsaves it
class PostViewModel(
    savedStateHandle: SavedStateHandle,
    private val pelrevelRepository: PelrevelRepository,
    private val eventBusRepository: EventBusRepository,
    private val defaultDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Decoded once at construction; the saved state must hold a Route.Post.
     */
    private val route = savedStateHandle.toRoute<Route.Post>()

    /**
     * All four fields start null, so post stays null until a successful response arrives.
     */
    private val _state = MutableStateFlow(PostContract.PostContractState(null, null, null, null))
    val state: StateFlow<PostContract.PostContractState> get() = _state

    init {
        viewModelScope.launch(ioDispatcher) {
            // The cast requires the repository to be a PelrevelRepositoryImpl; any other
            // implementation throws ClassCastException.
            val api = (pelrevelRepository as PelrevelRepositoryImpl).pelrevelApi
            when (val response = result { api.getPost(route.did, route.id) }) {
                is Result.Success -> _state.update {
                    // A success also clears any earlier error.
                    it.copy(post = response.data.postReplies.post, isSaved = response.data.isSaved, replies = response.data.postReplies.replies, error = null)
                }
                is Result.Error -> _state.update { it.copy(error = response.exception) }
            }
        }
    }

    // A saved post is unsaved, any other is saved (PostScreenAction's classId 0 unsaves)
    suspend fun toggleSaved(post: Post, state: State<PostContract.PostContractState>) =
        coroutineScope(PostScreenAction(this, post, if (state.value.isSaved == true) 0 else 1))

    // The icon turns only when the server took the change; either way the bus carries the message
    internal suspend fun setSaved(isSaved: Boolean, done: StringResource, failed: StringResource, request: suspend PelrevelApi.() -> Unit) {
        val message = when (result { (pelrevelRepository as PelrevelRepositoryImpl).pelrevelApi.request() }) {
            is Result.Success -> done.also { _state.update { it.copy(isSaved = isSaved) } }
            is Result.Error -> failed
        }
        // Sent with an empty argument array, so the message resource gets no format arguments.
        eventBusRepository.send(CustomResource(message, arrayOf()))
    }
}

/**
 * Adapts the save request to the block type coroutineScope accepts, pairing it with the saved and
 * failed-to-save messages.
 */
internal class PostViewModelSave(private val viewModel: PostViewModel, private val did: String, private val rkey: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.setSaved(true, Res.string.post_saved, Res.string.failed_to_save_post) { save(did, rkey) }
}

/**
 * The unsave counterpart, which sets the flag to false on success.
 */
internal class PostViewModelUnsave(private val viewModel: PostViewModel, private val did: String, private val rkey: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.setSaved(false, Res.string.post_unsaved, Res.string.failed_to_unsave_post) { unsave(did, rkey) }
}
