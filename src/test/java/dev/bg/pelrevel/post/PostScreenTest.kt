package dev.bg.pelrevel.post

import android.content.ClipboardManager
import android.view.KeyEvent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.bg.pelrevel.MainActivity
import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.data.model.login.Credentials
import dev.bg.pelrevel.drained
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.shows
import dev.bg.pelrevel.standin.PelrevelStandIn
import dev.bg.pelrevel.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

// The Post screen's and the image viewer's jobs, logged in as alice, against the server stand-in
@RunWith(AndroidJUnit4::class)
class PostScreenTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = rule.drained()

    private val server = PelrevelStandIn.start()
    /**
     * A getter, so each use looks up the global Koin context afresh.
     */
    private val api get() = GlobalContext.get().get<PelrevelApi>()

    @Before
    fun logIn() = runBlocking {
        val settings = GlobalContext.get().get<StoreRepository>().settings
        settings.putString("fqdn", server.url)
        settings.putInt("version", 120)
        settings.putString("token", api.login(Credentials("alice", "wonderland")).token)
        settings.putBoolean("setup", true)
    }

    @After
    fun stop() = server.stop()

    // Taps the post's card on Home and waits for the Post screen's "likes" summary
    private fun open(text: String) {
        rule.waitFor("Coffee first.")
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text))
        // Taps 2 pixels in from the text node's top-left corner rather than at its centre.
        rule.onNodeWithText(text).performTouchInput { click(Offset(2f, 2f)) }
        rule.waitFor("likes")
    }

    private fun save() = rule.onAllNodesWithContentDescription("Saved").onFirst()

    /**
     * Reads the text of the primary clip's first item. With no clip or no text, toString on the
     * null gives the string "null", which matches no expected link.
     */
    private fun clip() = rule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text.toString()

    private fun saved() = runBlocking { api.savedPosts(1).items.map { it.id } }

    // The viewer's buttons: x closes (top end), < and > page (centre start and end)
    private val buttons get() = rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))

    /**
     * symbols() uses the same matcher as buttons, so tap() can use a symbol's position in this
     * list as the node index.
     */
    private fun symbols() = buttons.fetchSemanticsNodes()
        .map { with(it.boundsInRoot) { if (top < 100f) "x" else if (left < 100f) "<" else ">" } }

    /**
     * The symbols are sorted, so node order does not matter. With two images, "<x" means the last
     * image is shown, ">x" the first, and "" that the dialog is gone.
     */
    private fun viewer(expected: String) = rule.waitUntil(10_000) { symbols().sorted().joinToString("") == expected }

    private fun tap(symbol: String) = buttons[symbols().indexOf(symbol)].performClick()

    /**
     * Sends key-down then key-up to the most recent dialog, on the UI thread.
     */
    private fun key(code: Int) = rule.runOnUiThread {
        ShadowDialog.getLatestDialog().apply {
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
    }

    @Test
    fun aPostShowsItsThreadAndBackReturnsHome() {
        open("Hello Pelrevel! My first post.")
        // The author, the handle, a reply and the count 4 all appear once the thread loads.
        listOf("Alice", "@alice.pelrevel.example", "Replying to Alice: welcome!", "Thanks Bob!", "4").forEach { rule.waitFor(it) }
        assertTrue(rule.onAllNodes(hasText("Dec 01, 2026", substring = true)).fetchSemanticsNodes().isNotEmpty())
        // A system back, dispatched through the activity's back dispatcher.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitFor("Thanks Bob!", gone = true)
        rule.waitFor("Coffee first.")
    }

    @Test
    fun aQuotedPostsCardOpensThatPost() {
        val card = "The quoted post could not be auto-loaded"
        rule.waitFor("Coffee first.")
        assertFalse(rule.shows(card))
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Quoting Bob, who is right as usual."))
        // Exactly one card sits in the quoting post. Its View button opens the quoted post, and
        // that post's own screen shows no such card.
        rule.onAllNodes(hasText(card)).assertCountEquals(1)
        rule.onNodeWithText("View").performClick()
        listOf("Measure twice, cut once. #news", "likes").forEach { rule.waitFor(it) }
        assertFalse(rule.shows(card))
    }

    @Test
    fun saveAndUnsaveReachTheStandIn() {
        open("Coffee first.")
        save().assertIsOff().performClick()
        rule.waitFor("Post saved")
        save().assertIsOn()
        assertTrue("a4" in saved())
        save().performClick()
        rule.waitFor("Post unsaved")
        save().assertIsOff()
        assertFalse("a4" in saved())
    }

    @Test
    fun eachShareButtonCopiesItsLinkAndClosesTheSheet() {
        open("Coffee first.")
        val path = "/profile/alice.pelrevel.example/post/a4"
        // The external link is the bare path, and the post link is the same path after the
        // instance URL. The sheet is reopened for each button and must close after the copy.
        for ((button, link) in listOf("Copy external link" to path, "Copy post link" to server.url + path)) {
            rule.onAllNodesWithContentDescription("Share").onFirst().performClick()
            rule.waitFor(button)
            rule.onNodeWithText(button).performClick()
            rule.waitFor(button, gone = true)
            assertEquals(link, clip())
        }
    }

    @Test
    fun theSecondImageOpensTheViewerThere() {
        open("Two photos of the garden #cats")
        // The children of the second scrollable node are taken as the post's images.
        val images = rule.onAllNodes(hasScrollAction())[1].onChildren()
        // Opening image 1 of two shows only close and previous.
        images[1].performClick()
        viewer("<x")
        tap("<")
        viewer(">x")
        // The right arrow pages from the first image back to the second, which shows that dialog
        // keys reach the viewer.
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        viewer("<x")
        tap("x")
        viewer("")
        // Image 0 opens on the first image, and Escape closes the viewer and leaves the post on
        // screen.
        images[0].performClick()
        viewer(">x")
        key(KeyEvent.KEYCODE_ESCAPE)
        viewer("")
        rule.waitFor("Two photos of the garden #cats")
    }
}
