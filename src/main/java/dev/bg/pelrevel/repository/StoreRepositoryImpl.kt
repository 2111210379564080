package dev.bg.pelrevel.repository

import com.russhwolf.settings.datastore.DataStoreSettings

class StoreRepositoryImpl(

    override val settings: DataStoreSettings
) : StoreRepository {

    /**
     * logout sets this flag to false, so setup must run again afterwards.
     */
    override suspend fun setSetup(isSetup: Boolean) = settings.putBoolean("setup", isSetup)
}
