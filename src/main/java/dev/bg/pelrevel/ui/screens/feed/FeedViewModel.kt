/*
 * Builds a cached paging flow of posts for the feed whose uri comes from the navigation route, and
 * publishes it through a read-only state flow. On creation it reads the route on the given
 * dispatcher and swaps in a new Pager; refresh repeats that, giving a fresh pager.
 */
package dev.bg.pelrevel.ui.screens.feed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import dev.bg.pelrevel.paginators.FeedPaginator
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.ui.Route

import io.github.aakira.napier.Napier

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext

class FeedViewModel(
    private val handle: SavedStateHandle,
    networkIODispatcher : CoroutineDispatcher,
) : ViewModel() {

    private val _state = MutableStateFlow(FeedContract.FeedState())
    val state: StateFlow<FeedContract.FeedState> get() = _state

    init {
        viewModelScope.launch(networkIODispatcher) {
            val feed = handle.toRoute<Route.Feed>().uri
            updateState(feed)
        }
    }

    /**
     * A null uri leaves the state untouched, so pager stays null and refresh stays false.
     */
    private fun updateState(feed : String? = null){
        if (feed != null) {
            // The flag is raised only around building the Pager; the finally clears it even if
            // building it throws.
            _state.update { it.copy(refresh = true) }
            try{
                Napier.d("setting pager")
                // Pages come in chunks of 30, and cachedIn(viewModelScope) lets loaded pages be
                // shared by collectors until the view model is cleared.
                _state.update {
                    it.copy(
                        pager = Pager(
                            PagingConfig(pageSize = 30)
                        ) {
                            // Throws if Koin has not been started
                            FeedPaginator(feed, GlobalContext.get().get<PelrevelRepository>())
                        }.flow.cachedIn(viewModelScope)
                    )
                }
            }finally {
                _state.update { it.copy(refresh = false) }
            }
        }
    }

    // A new pager, whose first page is loaded afresh
    fun refresh() = updateState(handle.toRoute<Route.Feed>().uri)
}
