/*
 * Checks that StoreRepositoryImpl reads each stored setting into its own InstanceInfoState field.
 * It uses a real preferences DataStore kept in a temporary folder.
 */
package dev.bg.pelrevel.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.russhwolf.settings.datastore.DataStoreSettings
import dev.bg.pelrevel.InstanceInfoState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StoreRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    // Each stored setting lands in its own field of the instance info, flags included
    @Test
    fun instanceInfoReadsEachSettingIntoItsField() = runBlocking {
        // The DataStore file lives under TemporaryFolder, so every run starts from empty settings.
        val store = StoreRepositoryImpl(DataStoreSettings(PreferenceDataStoreFactory.createWithPath {
            folder.root.resolve("settings.preferences_pb").toOkioPath()
        }))
        with(store.settings) {
            putString("token", "t")
            putString("fqdn", "http://127.0.0.1:8080")
            // The version is written through updateInstanceVersion and setup through setSetup,
            // rather than through raw puts.
            updateInstanceVersion(120)
            putBoolean("following", true)
            putBoolean("timelines", false)
            putBoolean("registration", true)
            putBoolean("nsfw", false)
        }
        store.setSetup(true)
        // The stored "timelines" key is expected in the timeline field.
        assertEquals(
            InstanceInfoState("t", "http://127.0.0.1:8080", 120, following = true, timeline = false, registration = true, nsfw = false, setup = true),
            store.getInstanceInfoFlow().first()
        )
    }
}
