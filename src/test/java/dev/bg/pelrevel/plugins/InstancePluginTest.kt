/*
 * Checks which URL InstancePlugin makes each API call use. One call runs through a client whose
 * mock engine records every request URL and always answers with an instance-info body. The stored
 * fqdn decides the rewrite. Without it, or for a call given a full URL, the URL stays as built.
 */
package dev.bg.pelrevel.plugins

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.russhwolf.settings.datastore.DataStoreSettings
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.repository.StoreRepositoryImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.HttpHeaders
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith

// InstancePlugin's rewrite of each request to the stored instance
@RunWith(AndroidJUnit4::class)
class InstancePluginTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each call builds its own DataStore file in a fresh temp folder, so no setting carries over
     * between calls.
     */
    private fun requestedUrl(fqdn: String?, request: suspend PelrevelApi.() -> Unit): String {
        val store = StoreRepositoryImpl(DataStoreSettings(PreferenceDataStoreFactory.createWithPath {
            folder.newFolder().resolve("settings.preferences_pb").toOkioPath()
        }))
        val urls = mutableListOf<String>()
        val client = HttpClient(MockEngine { request ->
            urls += request.url.toString()
            respond("""{"versionCode":120,"registration":true,"following":true,"timelines":true,"nsfw":false}""",
                headers = headersOf(HttpHeaders.ContentType, "application/json"))
        }) {
            install(ContentNegotiation) { json() }
            // Handed in as a Lazy, matching the plugin's storeRepository property.
            install(InstancePlugin) { storeRepository = lazy { store } }
        }
        val api = PelrevelApi(client, KtorfitConverterHelper(Ktorfit.Builder().httpClient(client).build()))
        runBlocking {
            fqdn?.let { store.settings.putString("fqdn", it) }
            // Calls whose return type does not fit the info body may fail to decode. runCatching
            // drops that failure, since only the recorded URL matters.
            runCatching { api.request() }
        }
        // single also asserts that exactly one request was made.
        return urls.single()
    }

    @Test
    fun requestsGoToTheStoredInstance() {
        assertEquals("https://pelrevel.example/api/profile/did:plc:bob",
            requestedUrl("https://pelrevel.example") { getProfile("did:plc:bob") })
        // Scheme, host and port all come from the stored value, and the query survives the
        // rewrite.
        assertEquals("http://127.0.0.1:8081/api/search/feeds?q=cats",
            requestedUrl("http://127.0.0.1:8081") { searchFeeds("cats") })
    }

    @Test
    fun passthroughRequestsAndRequestsWithoutAnInstanceKeepTheirUrl() {
        assertEquals("http://other.example:9000/api/info",
            requestedUrl("https://pelrevel.example") { getInstanceInfo("http://other.example:9000/api/info") })
        assertEquals("http://localhost/api/profile/did:plc:bob", requestedUrl(null) { getProfile("did:plc:bob") })
    }
}
