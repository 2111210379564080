package dev.bg.pelrevel.plugins

import androidx.test.ext.junit.runners.AndroidJUnit4
import de.jensklingenberg.ktorfit.annotationsAttributeKey
import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.await
import dev.bg.pelrevel.data.AuthExpired
import dev.bg.pelrevel.data.model.response.ResponseError
import dev.bg.pelrevel.repository.AuthRepository
import dev.bg.pelrevel.repository.EventBusRepository
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.standin.PelrevelStandIn
import dev.bg.pelrevel.startAppKoin
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin

// PelrevelAuthPlugin's branches, through the app's client and API against the server stand-in
@RunWith(AndroidJUnit4::class)
class AuthPluginTest {
    private val server = PelrevelStandIn.start()
    private lateinit var koin: Koin
    private val api get() = koin.get<PelrevelApi>()
    private val settings get() = koin.get<StoreRepository>().settings

    @Before
    fun checkInstance() {
        // Started here and stopped in stop, since Koin allows only one global start at a time.
        koin = startAppKoin()
        runBlocking { koin.get<PelrevelRepository>().getInstanceInfo(server.url) }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * Runs the call and returns the status code carried by the ResponseError it must throw. Any
     * other outcome fails the test.
     */
    private fun rejected(request: suspend () -> Any) =
        assertThrows(ResponseError::class.java) { runBlocking { request() } }.error.code

    @Test
    fun optionalAuthSendsTheTokenOnlyWhenThereIsOne() = runBlocking {
        // Without a login the follow state is absent. After login, the same call carries the token
        // and shows Alice following Bob.
        assertNull(api.getProfile("did:plc:bob").isFollowing)
        koin.get<AuthRepository>().login("alice", "wonderland")
        assertEquals(true, api.getProfile("did:plc:bob").isFollowing)
    }

    @Test
    fun authedSendsTheToken() = runBlocking {
        koin.get<AuthRepository>().login("alice", "wonderland")
        // Ten posts come on page one and one on page two.
        assertEquals(10, api.getTimeline(1).items.size)
        assertEquals(1, api.getTimeline(2).items.size)
    }

    @Test
    fun authedWithoutATokenLogsOut() {
        runBlocking { koin.get<StoreRepository>().setSetup(true) }
        assertEquals(401, rejected { api.getTimeline(1) })
        // The logout is the bus event plus the cleared setup flag. await fails after ten seconds
        // if the event never comes.
        koin.get<EventBusRepository>().bus.await { it is AuthExpired }
        assertEquals(false, runBlocking { settings.getBooleanOrNull("setup") })
    }

    @Test
    fun aRejectedTokenIsDroppedUnlessTheRequestIsCallOnce() {
        runBlocking { settings.putString("token", "stale") }
        val callOnce = rejected {
            // A raw client request carries the annotations in the attribute Ktorfit uses, so the
            // plugin sees both Authed and CallOnce.
            koin.get<HttpClient>().get {
                url.appendPathSegments("api", "timeline")
                attributes.put(annotationsAttributeKey, listOf(Authed(), CallOnce()))
            }
        }
        // With CallOnce the rejected token survives. The plain Authed call then removes it.
        assertEquals(401, callOnce)
        assertEquals("stale", runBlocking { settings.getStringOrNull("token") })
        assertEquals(401, rejected { api.savedPosts(1) })
        assertNull(runBlocking { settings.getStringOrNull("token") })
    }

    @Test
    fun requestsWithoutAuthLeaveTheLoginAlone() = runBlocking {
        koin.get<StoreRepository>().setSetup(true)
        // A search succeeds without any token, and setup stays true, so no logout happened.
        assertTrue(api.searchProfiles("alice").actors.any { it.handle == "alice.pelrevel.example" })
        assertEquals(true, settings.getBooleanOrNull("setup"))
    }
}
