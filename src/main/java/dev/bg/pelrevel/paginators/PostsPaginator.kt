/*
 * Pages a profile's posts for the Paging library by passing each response's cursor back to the
 * API; a null key fetches the first page.
 */
package dev.bg.pelrevel.paginators

import androidx.paging.PagingSource
import androidx.paging.PagingState
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.PelrevelRepositoryImpl

class PostsPaginator(
    private val handle: String,
    private val pelrevelRepository: PelrevelRepository
) :
    PagingSource<String, Post>() {
    override fun getRefreshKey(state: PagingState<String, Post>): String? {
        // Returning null makes a refresh load from the start with a null cursor.
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Post> {
        return try {
            val cursor = params.key
            val response =
                (pelrevelRepository as PelrevelRepositoryImpl).pelrevelApi.getProfilePosts(
                    handle,
                    cursor
                )
            // prevKey is null, so paging only moves forward, and a null returned cursor ends it.
            LoadResult.Page(response.feed, null, response.cursor)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
