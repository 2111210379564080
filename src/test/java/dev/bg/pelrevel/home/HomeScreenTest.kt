package dev.bg.pelrevel.home

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performFirstLinkClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.bg.pelrevel.MainActivity
import dev.bg.pelrevel.drained
import dev.bg.pelrevel.logIn
import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.standin.PelrevelStandIn
import dev.bg.pelrevel.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

// Home and Saved as a logged-in user sees them, against the server stand-in
@RunWith(AndroidJUnit4::class)
class HomeScreenTest {
    /**
     * Kept private and reached through chain, which is the only rule JUnit sees.
     */
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = rule.drained()

    private val server = PelrevelStandIn.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theTimelinePagesRefreshesAndScrollsBackToTheTop() {
        rule.logIn(server.url, "alice", "wonderland")
        rule.waitFor("Weekend plans: none.", substring = true)
        // The eleventh post is on the stand-in's second page
        rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(9)
        // Waiting here is what proves the second page was requested and shown.
        rule.waitFor("Hello Pelrevel! My first post.", substring = true)
        // The scroll-to-top button is recognised only as a button with neither text nor content
        // description. Any earlier icon button of that kind would be picked by onFirst instead.
        rule.onAllNodes(SemanticsMatcher("scroll-to-top button") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }).onFirst().performClick()
        rule.waitFor("Weekend plans: none.", substring = true)
        // Pull-to-refresh asks the stand-in again: Carol's posts leave once Alice unfollows her
        runBlocking { GlobalContext.get().get<PelrevelApi>().unfollow("did:plc:carol") }
        // The pull gesture goes to the same first scrollable node that was scrolled earlier.
        rule.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeDown() }
        // Carol's post leaving, then the first post returning, shows the list was reloaded from
        // the server rather than kept.
        rule.waitFor("Sunset over the bay", substring = true, gone = true)
        rule.waitFor("Weekend plans: none.", substring = true)
    }

    @Test
    fun aLinkInAPostAsksBeforeOpening() {
        rule.logIn(server.url, "alice", "wonderland")
        rule.waitFor("Weekend plans: none.", substring = true)
        rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Read more at", substring = true))
        // The link is a text annotation, so it is found on the unmerged node that holds the text
        // itself.
        rule.onNode(hasText("Read more at", substring = true), useUnmergedTree = true).performFirstLinkClick()
        rule.waitFor("This link opens outside of Pelrevel", substring = true)
        rule.onNodeWithText("Open").assertExists()
        // Cancel must close the dialog. Open is only checked to exist and is never pressed.
        rule.onNodeWithText("Cancel").performClick()
        rule.waitFor("This link opens outside of Pelrevel", substring = true, gone = true)
    }

    @Test
    fun theSavedTabShowsTheSavedPosts() {
        rule.logIn(server.url, "alice", "wonderland")
        rule.waitFor("Weekend plans: none.", substring = true)
        rule.onNodeWithText("Saved").performClick()
        rule.waitFor("Measure twice, cut once.", substring = true)
    }

    @Test
    fun aUserWithNothingSavedSeesNoSavedPosts() {
        rule.logIn(server.url, "bob", "builder")
        // Waits for the tab rather than a post, so the test does not depend on what Bob's timeline
        // holds.
        rule.waitFor("Saved", substring = true)
        rule.onNodeWithText("Saved").performClick()
        rule.waitFor("No saved posts", substring = true)
    }

    @Test
    fun startingAgainLoggedInOpensOnHome() {
        rule.logIn(server.url, "alice", "wonderland")
        rule.waitFor("Weekend plans: none.", substring = true)
        // Closing the first scenario keeps the stored login. The new launch must read it and open
        // straight on Home.
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitFor("Weekend plans: none.", substring = true)
            rule.onNodeWithText("Instance URL").assertDoesNotExist()
        }
    }
}
