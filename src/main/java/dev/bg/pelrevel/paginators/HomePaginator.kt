/*
 * Pages the home timeline by number through getTimeline.
 */
package dev.bg.pelrevel.paginators

import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.paginators.base.StringPagingSource
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.PelrevelRepositoryImpl

// The signed-in user's timeline, by page number
class HomePaginator(private val pelrevelRepository: PelrevelRepository) : StringPagingSource<Post>(1) {
    override suspend fun fetchPage(query: String?) = throw UnsupportedOperationException("The timeline is paged by number")

    /**
     * startPage goes out as the page parameter and only the items are kept from the reply. The
     * cast throws unless PelrevelRepositoryImpl is the bound repository.
     */
    override suspend fun fetchPage(startPage: Int) =
        (pelrevelRepository as PelrevelRepositoryImpl).pelrevelApi.getTimeline(startPage).items
}
