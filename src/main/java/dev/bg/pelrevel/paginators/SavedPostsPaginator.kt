/*
 * Pages saved posts by 1-based page number: load turns the key into a page request and derives the
 * neighbouring keys, and getRefreshKey rebuilds a key from the page nearest the scroll anchor.
 */
package dev.bg.pelrevel.paginators

import androidx.paging.PagingSource
import androidx.paging.PagingState
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.PelrevelRepositoryImpl

class SavedPostsPaginator(private val pelrevelRepository: PelrevelRepository) :
    PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Example: if the closest page has prevKey 2, the refresh key is 3; for page 1 the prevKey
        // is null, so nextKey 2 minus 1 gives 1.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val page = params.key ?: 1
            val response =
                (pelrevelRepository as PelrevelRepositoryImpl).pelrevelApi.savedPosts(page)

            LoadResult.Page(
                data = response.items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.items.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
