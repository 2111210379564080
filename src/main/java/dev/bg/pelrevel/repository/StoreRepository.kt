/*
 * Holds the DataStore-backed settings, the setup flag and a flow of instance settings that App
 * collects.
 */
package dev.bg.pelrevel.repository

import com.russhwolf.settings.datastore.DataStoreSettings
import dev.bg.pelrevel.InstanceInfoState
import kotlinx.coroutines.flow.Flow

/**
 * The stored instance settings; callers depend on this interface, not the implementation bound.
 */
interface StoreRepository {
    val settings: DataStoreSettings

    suspend fun setSetup(isSetup: Boolean)

    fun getInstanceInfoFlow(): Flow<InstanceInfoState>
}
