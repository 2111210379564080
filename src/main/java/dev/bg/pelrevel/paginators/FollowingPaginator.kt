/*
 * Pages the followed profiles by number through getFollowing.
 */
package dev.bg.pelrevel.paginators

import dev.bg.pelrevel.data.model.response.FollowingProfile
import dev.bg.pelrevel.paginators.base.StringPagingSource
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.PelrevelRepositoryImpl

// The profiles the signed-in user follows, by page number
class FollowingPaginator(private val pelrevelRepository: PelrevelRepository) : StringPagingSource<FollowingProfile>(1) {
    override suspend fun fetchPage(query: String?) = throw UnsupportedOperationException("Following is paged by number")

    /**
     * Sends startPage as the page parameter and keeps only the items of the Paginated reply. The
     * cast requires PelrevelRepositoryImpl to be the bound repository.
     */
    override suspend fun fetchPage(startPage: Int) =
        (pelrevelRepository as PelrevelRepositoryImpl).pelrevelApi.getFollowing(startPage).items
}
