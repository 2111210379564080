/*
 * Groups the profile screen's state into one data class: the loaded profile, a paged post stream,
 * an error, and two loading flags.
 */
package dev.bg.pelrevel.ui.screens.profile

import androidx.paging.PagingData
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.data.model.response.Profile
import dev.bg.pelrevel.data.model.response.PelrevelError
import kotlinx.coroutines.flow.Flow

class ProfileContract {
    data class ProfileState(
        val profile: Profile?,
        val pager: Flow<PagingData<Post>>?,
        val error: PelrevelError?,
        val followUpdateLoading: Boolean,
        val refresh: Boolean
    )
}
