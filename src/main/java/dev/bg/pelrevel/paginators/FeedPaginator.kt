/*
 * Pages one feed by the server's cursor through getProfileFeed.
 */
package dev.bg.pelrevel.paginators

import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.paginators.base.StringPagingSource
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.PelrevelRepositoryImpl

// One feed's posts, by the cursor the server hands back
class FeedPaginator(private val feed: String, private val pelrevelRepository: PelrevelRepository) : StringPagingSource<Post>(0) {
    /**
     * A null query asks for the first page, and the result pairs the posts with the next cursor.
     * The cast throws ClassCastException unless the bound repository is PelrevelRepositoryImpl.
     */
    override suspend fun fetchPage(query: String?) =
        (pelrevelRepository as PelrevelRepositoryImpl).pelrevelApi.getProfileFeed(feed, query).let { it.feed to it.cursor }

    override suspend fun fetchPage(startPage: Int) = throw UnsupportedOperationException("Feeds are paged by cursor")
}
