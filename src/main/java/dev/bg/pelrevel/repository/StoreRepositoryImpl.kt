/*
 * Holds the DataStore settings and turns eight stored keys into one flow of InstanceInfoState.
 * Inner combines group token, fqdn and version, then the three flags, then nsfw and setup. The
 * outer combine passes these groups to combineInstanceInfo, emitting once every key's flow has
 * emitted and again on each change.
 */
package dev.bg.pelrevel.repository

import com.russhwolf.settings.datastore.DataStoreSettings
import kotlinx.coroutines.flow.combine

class StoreRepositoryImpl(

    override val settings: DataStoreSettings
) : StoreRepository {

    /**
     * Writes the "setup" key, which getInstanceInfoFlow reads as the second element of the nsfw
     * and setup pair.
     */
    override suspend fun setSetup(isSetup: Boolean) = settings.putBoolean("setup", isSetup)

    // The feature flags go in the order combineInstanceInfo reads them: timelines, following, registration
    override fun getInstanceInfoFlow() = combine(
        combine(
            settings.getStringOrNullFlow("token"),
            settings.getStringOrNullFlow("fqdn"),
            settings.getIntOrNullFlow("version")
        ) { token, fqdn, version -> Triple(token, fqdn, version) },
        combine(
            settings.getBooleanOrNullFlow("timelines"),
            settings.getBooleanOrNullFlow("following"),
            settings.getBooleanOrNullFlow("registration")
        ) { timelines, following, registration -> Triple(timelines, following, registration) },
        combine(
            settings.getBooleanOrNullFlow("nsfw"),
            settings.getBooleanOrNullFlow("setup")
        ) { nsfw, setup -> Pair(nsfw, setup) },
    ) { state, permissions, nsfwAndSetup -> combineInstanceInfo(state, permissions, nsfwAndSetup) }
}

/**
 * Stores the version under "version", read back through getIntOrNullFlow.
 */
suspend fun DataStoreSettings.updateInstanceVersion(version: Int) = putInt("version", version)
