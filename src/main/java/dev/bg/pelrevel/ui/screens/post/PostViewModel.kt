package dev.bg.pelrevel.ui.screens.post

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dev.bg.pelrevel.repository.EventBusRepository
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.PelrevelRepositoryImpl
import dev.bg.pelrevel.repository.Result
import dev.bg.pelrevel.repository.result
import dev.bg.pelrevel.ui.Route
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Loads the post the route names
class PostViewModel(
    savedStateHandle: SavedStateHandle,
    private val pelrevelRepository: PelrevelRepository,
    private val eventBusRepository: EventBusRepository,
    private val defaultDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val route = savedStateHandle.toRoute<Route.Post>()

    private val _state = MutableStateFlow(PostContract.PostContractState(null, null, null, null))
    val state: StateFlow<PostContract.PostContractState> get() = _state

    init {
        viewModelScope.launch(ioDispatcher) {
            val api = (pelrevelRepository as PelrevelRepositoryImpl).pelrevelApi
            when (val response = result { api.getPost(route.did, route.id) }) {
                is Result.Success -> _state.update {
                    it.copy(post = response.data.postReplies.post, isSaved = response.data.isSaved, error = null)
                }
                is Result.Error -> _state.update { it.copy(error = response.exception) }
            }
        }
    }
}
