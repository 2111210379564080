package dev.bg.pelrevel.ui.screens.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(FlowPreview::class)
class SearchViewModel(
    private val pelrevelRepository: PelrevelRepository,
    dispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts empty; the collector searches no empty query but clears the results, so nothing is
     * searched on creation.
     */
    private val debouncedSearch = MutableStateFlow("")

    private val _state: MutableStateFlow<SearchContract.State> =
        MutableStateFlow(SearchContract.State(null, null, null, 0))
    val state: StateFlow<SearchContract.State> get() = _state

    // The search in flight, cancelled by a newer query or by clearing, so a late answer cannot
    // replace newer results.
    private var searchJob: Job? = null

    init {
        viewModelScope.launch(dispatcher) {
            // A query is searched only after 50 ms with no newer value. search() cancels the
            // search in flight, as clearing does.
            debouncedSearch.debounce(50).collectLatest {
                if (it.isNotEmpty()) {
                    search(it, false)
                } else {
                    searchJob?.cancel()
                    _state.update { state -> state.copy(actors = null, feeds = null, error = null) }
                }
            }
        }
    }

    // When debounce is set the query only goes to the debounced flow, otherwise the search runs right away
    fun search(query: String, debounce: Boolean) {
        if (debounce) {
            // A StateFlow skips a value equal to the current one, so resending the same query
            // triggers no second search.
            debouncedSearch.value = query
            return
        }
        searchJob?.cancel()
        searchJob = viewModelScope.launch(ioDispatcher) {
            withContext(ioDispatcher) {
                // Both requests run at the same time; the wait is as long as the slower one.
                val profiles = async { pelrevelRepository.searchProfiles(query) }
                val feeds = async { pelrevelRepository.searchFeeds(query) }
                val profilesResponse = profiles.await()
                val feedsResponse = feeds.await()
                _state.update { state ->
                    when (profilesResponse) {
                        is Result.Success -> state.copy(
                            actors = profilesResponse.data.actors,
                            error = null
                        )

                        is Result.Error -> state.copy(
                            error = profilesResponse.exception
                        )

                        else -> state
                    }
                }
                // The feeds result is applied after the profiles result, so its error value
                // replaces whatever the profiles step set; its success keeps the profiles' error.
                _state.update { state ->
                    when (feedsResponse) {
                        is Result.Success -> {
                            state.copy(
                                feeds = feedsResponse.data.feeds
                            )
                        }

                        is Result.Error -> {
                            state.copy(error = feedsResponse.exception)
                        }

                        else -> state
                    }
                }
            }
        }
    }

    fun selectTab(tab: Int) = _state.update { it.copy(tab = tab) }
}
