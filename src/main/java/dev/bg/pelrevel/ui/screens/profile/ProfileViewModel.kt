/*
 * Backs a profile screen with one ProfileState flow. It watches the saved-state "did" key, and
 * when the value changes it loads that profile through the API and builds a paged flow of its
 * posts. refresh() repeats both steps for the current did, and loadProfile() reloads only the
 * profile. follow and unfollow call the API and then refetch the profile, raising
 * followUpdateLoading while they run. Errors never leave these methods: a ResponseError's payload
 * or a wrapped ServiceUnavailable goes into the state's error field.
 */
package dev.bg.pelrevel.ui.screens.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dev.bg.pelrevel.data.model.response.ResponseError
import dev.bg.pelrevel.data.model.response.ServiceUnavailable
import dev.bg.pelrevel.paginators.PostsPaginator
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.PelrevelRepositoryImpl
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalCoroutinesApi::class)
class ProfileViewModel(
    private val handle: SavedStateHandle,
    private val pelrevelRepository: PelrevelRepository,
    dispatcher:CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
):ViewModel() {

    /**
     * Starts with nothing loaded: three null fields and two false flags.
     */
    private val _state =MutableStateFlow(ProfileContract.ProfileState(null, null, null, false, false))
    val state = _state.asStateFlow()
    /**
     * The did last acted on; refresh() and loadProfile() do nothing while it is null.
     */
    private var _did: String? = null

    init {
        viewModelScope.launch (dispatcher) {
            // mapLatest cancels an unfinished load when a newer did arrives, and stateIn(this) is
            // what starts collection inside the launched coroutine.
            handle.getStateFlow<String?>("did", null)
                .mapLatest {did ->
                    if (_did != did) {
                        _did = did
                        did?.let { updateState(it, false) }
                    }
                }
                .stateIn(this)
        }
    }

    private suspend fun updateState(did: String, refresh: Boolean) {
        // true only for pull-to-refresh; route-driven loads pass false.
        _state.update { it.copy(refresh = refresh) }
        // The flag is cleared again even when loading fails
        try {
            loadProfile()
            // Runs even if loadProfile recorded an error, since it catches its own exceptions;
            // each call replaces the pager with a new one of 30 items per page, cached in
            // viewModelScope.
            _state.update { it.copy(pager = Pager(PagingConfig(30)) { PostsPaginator(did, pelrevelRepository) }.flow.cachedIn(viewModelScope),) }
        } finally {
            _state.update { it.copy(refresh = false) }
        }
    }

    // Pull-to-refresh: the profile again, and its posts from a new pager
    suspend fun refresh() {
        // Uses the stored did, not a parameter.
        _did?.let { updateState(it, true) }
    }

    // The profile of the route's did, also the retry after an error; the posts pager stays
    suspend fun loadProfile() {
        val did = _did ?: return
        withContext(ioDispatcher){
            // Clearing the old profile and error first lets the screen show a loading state
            // instead of stale data.
            _state.update { it.copy(profile = null, error = null) }
            try {
                // Requires the repository to be PelrevelRepositoryImpl to reach pelrevelApi.
                with(pelrevelRepository as PelrevelRepositoryImpl) {
                    _state.update { it.copy(profile = pelrevelApi.getProfile(did)) }
                }
            } catch (error: ResponseError) {
                // The exception carries its own error payload.
                _state.update { it.copy(error = error.error,) }
            } catch (error: Exception) {
                Napier.e { error.message.toString() }
                // A null message becomes the text "null" through toString().
                _state.update { it.copy(error = ServiceUnavailable(error.message.toString()),) }
            }
        }
    }

    suspend fun follow(did: String) {
        withContext(ioDispatcher) {
            // Raised before either network call, so the button can be disabled for the whole
            // request.
            _state.update { it.copy(followUpdateLoading = true) }
            try {
                with(pelrevelRepository as PelrevelRepositoryImpl) {
                    pelrevelApi.follow(did)
                    // Refetches the profile so it reflects the follow as the server sees it.
                    // followUpdateLoading is cleared on every path.
                    _state.update { it.copy(profile = pelrevelApi.getProfile(did), followUpdateLoading = false) }
                }
            } catch (error: ResponseError) {
                _state.update { it.copy(error = error.error, followUpdateLoading = false) }
            } catch (error: Exception) {
                Napier.e { error.message.toString() }
                _state.update { it.copy(error = ServiceUnavailable(error.message.toString()), followUpdateLoading = false) }
            }
        }
    }

    /**
     * Same steps as follow, with the unfollow call.
     */
    suspend fun unfollow(did: String) {
        withContext(ioDispatcher) {
            _state.update { it.copy(followUpdateLoading = true) }
            try {
                with(pelrevelRepository as PelrevelRepositoryImpl) {
                    pelrevelApi.unfollow(did)
                    _state.update { it.copy(profile = pelrevelApi.getProfile(did), followUpdateLoading = false) }
                }
            } catch (error: ResponseError) {
                _state.update { it.copy(error = error.error, followUpdateLoading = false) }
            } catch (error: Exception) {
                Napier.e { error.message.toString() }
                _state.update { it.copy(error = ServiceUnavailable(error.message.toString()), followUpdateLoading = false) }
            }
        }
    }
}
