package dev.bg.pelrevel.paginators.base

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

/**
 * A pageable data source that loads pages either by a [String] cursor or by an [Int] page number.
 *
 * @param pagingMode Selects the paging mode: 0 - cursor paging with a [String] key, any other value - page-number paging with an [Int] key
 * @param T The type of the loaded items.
 */
abstract class StringPagingSource<T : Any>(private val pagingMode: Byte) :
    PagingSource<Any, T>() {

    /**
     * Null makes every refresh restart from the first page instead of the current position.
     */
    override fun getRefreshKey(state: PagingState<Any, T>): Any? = null

    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, T> {
        return when (pagingMode.toInt()) {
            0 -> {
                try {
                    // A key of the wrong type throws here and becomes LoadResult.Error.
                    val query = params.key as String?
                    val results = fetchPage(query)
                    // Paging stops when the cursor is null or repeats the requested key, so a
                    // repeated cursor cannot loop.
                    LoadResult.Page(
                        data = results.first,
                        prevKey = null,
                        nextKey = results.second.takeIf { it != params.key },
                    )
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }

            else -> {
                try {
                    // A null key loads page 1. An empty page ends forward paging.
                    val pageNumber = params.key as Int? ?: 1
                    val items = fetchPage(pageNumber)
                    LoadResult.Page(
                        data = items,
                        prevKey = if (pageNumber == 1) null else pageNumber - 1,
                        nextKey = if (items.isNotEmpty()) (pageNumber + 1) else null,
                    )
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }

        }
    }

    abstract suspend fun fetchPage(query: String?): Pair<List<T>, String?>
    abstract suspend fun fetchPage(startPage: Int): List<T>
}
