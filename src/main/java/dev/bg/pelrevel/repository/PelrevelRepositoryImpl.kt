/*
 * Fetches an instance's info and, only for version 100 or above, saves its fqdn, version and flags
 * into settings; the feed and profile searches go through result.
 */
package dev.bg.pelrevel.repository

import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.data.model.response.InstanceInfo

class PelrevelRepositoryImpl(
    val pelrevelApi: PelrevelApi,
    private val storeRepository: StoreRepository,

    ): PelrevelRepository {

    override suspend fun getInstanceInfo(fqdn: String): InstanceInfo {
        // The path is appended to fqdn as given, e.g. "a.b" gives "a.b/api/info".
        val info = pelrevelApi.getInstanceInfo("$fqdn/api/info")

        // Instances below version 100 are returned without saving their settings
        if ((info.versionCode ?: 0) < 100) {
            // A null versionCode counts as 0, so it also returns here unsaved.
            return info
        }

        storeRepository.settings.putString("fqdn", fqdn)

        // This writes the "version" key that getInstanceInfoFlow reads.
        storeRepository.settings.updateInstanceVersion(
            info.versionCode ?: 0
        )
        storeRepository.settings.putBoolean(
            "registration",
            info.registration
        )

        storeRepository.settings.putBoolean("timelines", info.timelines)

        storeRepository.settings.putBoolean(
            "following",
            info.following
        )

        storeRepository.settings.putBoolean("nsfw", info.nsfw)


        return info
    }

    override suspend fun searchFeeds(query: String) = result { pelrevelApi.searchFeeds(query) }

    override suspend fun searchProfiles(query: String) = result { pelrevelApi.searchProfiles(query) }

}
