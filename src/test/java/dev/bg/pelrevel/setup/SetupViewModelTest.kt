/*
 * Tests SetupViewModel without any UI. Each test starts Koin with startAppKoin and gets the model
 * from it. @Before checks the instance and blocks until the store holds its URL, so each test
 * starts on the login step. @After stops Koin and the server, in that order.
 */
package dev.bg.pelrevel.setup

import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.bg.pelrevel.await
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.standin.PelrevelStandIn
import dev.bg.pelrevel.startAppKoin
import dev.bg.pelrevel.ui.Route
import dev.bg.pelrevel.ui.ScaffoldInfo
import dev.bg.pelrevel.ui.screens.setup.SetupViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin

// Skipping and logging in, through the view model the Setup screen uses
@RunWith(AndroidJUnit4::class)
class SetupViewModelTest {
    private val server = PelrevelStandIn.start()
    private lateinit var koin: Koin
    private lateinit var model: SetupViewModel
    private val store get() = koin.get<StoreRepository>()

    @Before
    fun checkInstance() {
        koin = startAppKoin()
        model = koin.get()
        model.checkInstance(server.url)
        // Blocks until the stored fqdn equals the server's URL.
        store.getInstanceInfoFlow().await { it.fqdn == server.url }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun skipSetsUpWithoutAnAccount() {
        model.skip()
        val info = store.getInstanceInfoFlow().await { it.setup }
        assertNull(info.token)
        // With no token, ScaffoldInfo gives the unauthed set of bottom routes.
        assertEquals(Route.unauthedBottomNavRoutes, ScaffoldInfo(info).navRoutes)
    }

    @Test
    fun loginStoresTheTokenAndSetsUp() {
        model.login("alice", "wonderland")
        // Waits for the model to finish before reading the store, because login completes
        // asynchronously.
        model.state.await { it.complete }
        val info = store.getInstanceInfoFlow().await { it.setup }
        assertNotNull(info.token)
        assertEquals(Route.bottomNavRoutes, ScaffoldInfo(info).navRoutes)
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStays() {
        model.login("alice", "guess")
        val state = model.state.await { it.error != null }
        // The message is the server's own 401 text, passed through unchanged.
        assertEquals("Wrong username or password", state.error!!.message)
        assertFalse(state.complete)
        runBlocking {
            assertNull(store.settings.getStringOrNull("token"))
            // A failed login writes nothing. setup is missing here, not false.
            assertNull(store.settings.getBooleanOrNull("setup"))
        }
    }
}
