package dev.bg.pelrevel.ui.screens.feed

import kotlinx.coroutines.flow.Flow

sealed class FeedContract {
    /**
     * Both fields have defaults, so FeedState() is the empty starting state.
     */
    data class FeedState constructor(
        val pager: Flow<*>? = null,
        val refresh : Boolean = false
    )

}
