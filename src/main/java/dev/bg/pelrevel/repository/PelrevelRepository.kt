/*
 * Screen-facing calls to the instance. The searches return Result, so their failures arrive as
 * Result.Error, while getInstanceInfo returns the model and can only fail by throwing.
 */
package dev.bg.pelrevel.repository

import dev.bg.pelrevel.data.model.response.InstanceInfo
import dev.bg.pelrevel.data.model.response.search.SearchFeedsResponse
import dev.bg.pelrevel.data.model.response.search.SearchProfilesResponse

/**
 * The instance's API as the screens use it; all behaviour comes from the bound implementation.
 */
interface PelrevelRepository {
    suspend fun getInstanceInfo(fqdn: String): InstanceInfo

    suspend fun searchFeeds(query: String): Result<SearchFeedsResponse>

    suspend fun searchProfiles(query: String): Result<SearchProfilesResponse>
}
