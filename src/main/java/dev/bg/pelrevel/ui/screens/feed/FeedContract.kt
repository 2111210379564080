/*
 * Holds the feed screen's state: an optional paging flow of posts and a refresh flag.
 */
package dev.bg.pelrevel.ui.screens.feed

import androidx.paging.PagingData
import dev.bg.pelrevel.data.model.response.Post
import kotlinx.coroutines.flow.Flow

sealed class FeedContract {
    data class FeedState constructor(
        val pager: Flow<PagingData<Post>>? = null,
        val refresh : Boolean = false
    )

}
