/*
 * Runs the Setup screen in MainActivity against PelrevelStandIn servers that each test starts in a
 * chosen mode through server(). It enters an instance URL with checkInstance, waits for the
 * screen's answer, and reads what StoreRepository saved, fetched from Koin's GlobalContext inside
 * runBlocking. Every server is kept in servers so @After stops them all, even when a test starts
 * more than one.
 */
package dev.bg.pelrevel.setup

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.bg.pelrevel.MainActivity
import dev.bg.pelrevel.checkInstance
import dev.bg.pelrevel.drained
import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.data.model.response.ResponseError
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.standin.PelrevelStandIn
import dev.bg.pelrevel.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

// The Setup screen's jobs, as a user does them, against the server stand-in
@RunWith(AndroidJUnit4::class)
class SetupScreenTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = rule.drained()

    /**
     * Holds every server started through server(), in start order, for stopServers.
     */
    private val servers = mutableListOf<PelrevelStandIn>()

    @After
    fun stopServers() = servers.forEach { it.stop() }

    /**
     * mode is passed to PelrevelStandIn.start. "old" adds versionCode 42 to the info answer, and
     * "nonjson" answers info with HTML.
     */
    private fun server(mode: String = "normal") = PelrevelStandIn.start(mode = mode).also { servers += it }

    /**
     * A getter, so each read looks the repository up in Koin's current context.
     */
    private val settings get() = GlobalContext.get().get<StoreRepository>().settings

    @Test
    fun checkingAnInstanceShowsItsFeaturesAndStoresThem() {
        val server = server()
        rule.checkInstance(server.url)
        rule.waitFor("Following other users")
        runBlocking {
            // fqdn holds the URL exactly as entered, with scheme and port.
            assertEquals(server.url, settings.getStringOrNull("fqdn"))
            assertEquals(120, settings.getIntOrNull("version"))
            assertEquals(true, settings.getBooleanOrNull("timelines"))
            assertEquals(true, settings.getBooleanOrNull("following"))
            assertEquals(true, settings.getBooleanOrNull("registration"))
            assertEquals(false, settings.getBooleanOrNull("nsfw"))
        }
    }

    @Test
    fun theTypedPasswordIsMasked() {
        rule.checkInstance(server().url)
        rule.waitFor("Password")
        rule.onNodeWithText("Password").performTextInput("wonderland")
        rule.onNodeWithText("Password").assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Password))
        // "wonderland" has ten letters, so the field shows ten bullets.
        rule.waitFor("••••••••••")
    }

    @Test
    fun anOldInstanceShowsTheMinimumVersionAndIsNotStored() {
        rule.checkInstance(server("old").url)
        rule.waitFor("Server too old: version 1.0.0+ is required")
        rule.onNodeWithText("Instance URL").assertExists()
        // Staying on the URL field is not enough. No fqdn may be saved for a rejected instance.
        assertNull(runBlocking { settings.getStringOrNull("fqdn") })
    }

    @Test
    fun aNonJsonAnswerShowsItsError() {
        rule.checkInstance(server("nonjson").url)
        // Matches the whole message, because substring is not set.
        rule.waitFor("The server did not reply with JSON. Is this address a Pelrevel instance?")
    }

    @Test
    fun anUnreachableServerShowsItsError() {
        // The server exists only to give a free port's URL. It is stopped at once, and removeLast
        // drops it from servers so @After does not stop it again.
        val url = server().url.also { servers.removeLast().stop() }
        rule.checkInstance(url)
        rule.waitFor("Failed to connect", substring = true)
        rule.onNodeWithText("Instance URL").assertExists()
    }

    @Test
    fun backFromTheFeaturesReturnsToTheInstanceField() {
        rule.checkInstance(server().url)
        rule.waitFor("Following other users")
        // The back button is the one button with no text, for example an icon-only arrow. onFirst
        // takes the first such node.
        rule.onAllNodes(SemanticsMatcher("back button") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null
        }).onFirst().performClick()
        rule.waitFor("Instance URL")
        // Checking stores fqdn, as the first test shows, so going back must clear it again.
        assertNull(runBlocking { settings.getStringOrNull("fqdn") })
    }

    @Test
    fun aRejectedTokenIsDroppedAndTheLoginExpiredMessageShows() {
        rule.checkInstance(server().url)
        rule.waitFor("Following other users")
        // The server knows no "stale" token, so every call that needs auth now gets a 401.
        runBlocking { settings.putString("token", "stale") }
        val api = GlobalContext.get().get<PelrevelApi>()
        val error = assertThrows(ResponseError::class.java) { runBlocking { api.getTimeline(1) } }
        assertEquals(401, error.error.code)
        rule.waitFor("Your login has expired. Please log in again.")
        runBlocking {
            assertNull(settings.getStringOrNull("token"))
            // The default is true, so reading false shows that setup was written as false and was
            // not simply missing.
            assertFalse(settings.getBoolean("setup", true))
        }
        // onAllNodes avoids the one-match rule of onNodeWithText, which throws when more than one
        // node shows "Skip".
        assertTrue(rule.onAllNodes(hasText("Skip")).fetchSemanticsNodes().isNotEmpty())
    }
}
