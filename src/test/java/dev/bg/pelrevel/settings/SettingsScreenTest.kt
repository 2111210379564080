/*
 * Runs MainActivity under Robolectric against a PelrevelStandIn server that each test instance
 * starts on a free port and @After stops. The UI tests log in as alice, open Settings through its
 * "Settings" button, and check what the screen shows. Icons have no text, so glyph identifies them
 * by reflecting into the vector each painter draws, starting from a label's row (glyphBeside) or
 * from a node itself (glyphOf). The last test calls formatBytes directly and needs no UI.
 */
package dev.bg.pelrevel.settings

import android.graphics.Bitmap
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsInfo
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil3.ImageLoader
import dev.bg.pelrevel.MainActivity
import dev.bg.pelrevel.drained
import dev.bg.pelrevel.logIn
import dev.bg.pelrevel.await
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.shows
import dev.bg.pelrevel.standin.PelrevelStandIn
import dev.bg.pelrevel.ui.screens.settings.formatBytes
import dev.bg.pelrevel.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.nio.ByteBuffer

// Settings, reached from Home's top bar, and a video post on Home, against the server stand-in.
// Settings does not scroll, so the screen is a phone's height (Robolectric's default is 470dp).
// Native graphics, because the legacy shadow of SDK 35's ImageDecoder opens no file, so avatars that
// Coil reads back from its disk cache would reach the memory cache only now and then.
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = rule.drained()

    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own server.
     * start's default port 0 lets the system pick a free one.
     */
    private val server = PelrevelStandIn.start()

    @After
    fun stopServer() = server.stop()

    // Native graphics looks java.nio's buffer classes up once, the first time it needs them; made on one
    // of Coil's decoding threads, that look-up can fail and abort the JVM, so the test thread makes it first
    @Before
    fun lookUpBufferClasses() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))

    // State written while the activity closes (a snackbar leaving, the player's dispose) posts
    // Compose's global snapshot dispatch after Robolectric's last looper run, which stalls it for
    // every later test in this JVM; so a test first lets such things end while the screen runs
    private fun settle(done: () -> Boolean) = rule.waitUntil(20_000, done)

    /**
     * Waiting for a post's text makes every later step start from a loaded Home timeline.
     */
    private fun logIn() {
        rule.logIn(server.url, "alice", "wonderland")
        rule.waitFor("Weekend plans: none.", substring = true)
    }

    /**
     * The "Instance features" text marks the Settings screen as open. Later lookups would fail
     * without this wait.
     */
    private fun openSettings() {
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.waitFor("Instance features", substring = true)
    }

    // The icons carry no description, so they are told apart by the first point of the vector
    // their painter draws (one path each): check M3.5,12.5, cross M6,4.5, play M8,5, pause M6,5
    private fun glyph(info: SemanticsInfo): String? = info.getModifierInfo().map { it.modifier }
        .filterIsInstance<InspectableValue>().flatMap { it.inspectableElements }.firstOrNull { it.name == "painter" }?.value
        ?.let { painter ->
            val vector = painter.javaClass.getMethod("getVector\$ui").invoke(painter)
            // getVector$ui is the JVM name of a Kotlin internal member, so plain code cannot call
            // it. The root group's private children field is read reflectively, and single()
            // throws if the icon draws more than one path.
            val root = vector.javaClass.getMethod("getRoot").invoke(vector)
            // The first path node's toString is the key. A check icon gives "MoveTo(x=3.5,
            // y=12.5)", equal to check below. If this node's modifiers hold no painter, the ?:
            // searches the children depth first and returns the first that yields one.
            val path = (root.javaClass.getDeclaredField("children").apply { isAccessible = true }.get(root) as List<*>).single()!!
            (path.javaClass.getMethod("getPathData").invoke(path) as List<*>).first().toString()
        } ?: info.childrenInfo.firstNotNullOfOrNull(::glyph)

    /**
     * Starting from the label's layout parent lets the search reach the label's siblings, where
     * the row's icon sits. The cast throws if that parent is not a SemanticsInfo.
     */
    private fun glyphBeside(text: String) = glyph(rule.onNodeWithText(text).fetchSemanticsNode().layoutInfo.parentInfo as SemanticsInfo)

    /**
     * Starts at the node itself, for an icon drawn inside a clickable control.
     */
    private fun glyphOf(node: SemanticsNodeInteraction) = glyph(node.fetchSemanticsNode().layoutInfo as SemanticsInfo)

    /**
     * Play and pause keys appear inline in the video test.
     */
    private val check = "MoveTo(x=3.5, y=12.5)"
    private val cross = "MoveTo(x=6.0, y=4.5)"

    @Test
    fun theSettingsButtonShowsCacheSizesAndFeaturesAndBackReturns() {
        logIn()
        openSettings()
        rule.waitFor("Memory cache: ", substring = true)
        rule.waitFor("Disk cache: ", substring = true)
        // The expected list follows the labels in order: Sign-ups and Follow users show a check,
        // and NSFW shows a cross.
        assertEquals(listOf(check, check, cross), listOf("Sign-ups", "Follow users", "NSFW").map(::glyphBeside))
        // The closing text must disappear before the timeline text is checked, so the test proves
        // Back left Settings and did not just find Home behind it.
        Espresso.pressBack()
        rule.waitFor("Instance features", substring = true, gone = true)
        rule.waitFor("Weekend plans: none.", substring = true)
    }

    @Test
    fun clearingTheImageCacheEmptiesBothCaches() {
        logIn()
        // Home's avatars fill both caches before Settings measures them
        val loader = GlobalContext.get().get<ImageLoader>()
        // Without this wait, Settings could measure empty caches, and the "0B" absence checks
        // below would prove nothing.
        rule.waitUntil(10_000) { loader.memoryCache!!.size > 0 && loader.diskCache!!.size > 0 }
        openSettings()
        // onNodeWithText matches the whole text by default, so only an exact "Memory cache: 0B"
        // counts.
        rule.onNodeWithText("Memory cache: 0B").assertDoesNotExist()
        rule.onNodeWithText("Disk cache: 0B").assertDoesNotExist()
        rule.onNodeWithText("Clear image cache").performClick()
        rule.waitFor("Image cache cleared", substring = true)
        rule.onNodeWithText("Memory cache: 0B").assertExists()
        rule.onNodeWithText("Disk cache: 0B").assertExists()
        // The "Image cache cleared" message must leave while the screen still runs, for the reason
        // settle gives.
        settle { !rule.shows("Image cache cleared", substring = true) }
    }

    @Test
    fun refreshingShowsAFeatureTheInstanceChanged() {
        logIn()
        openSettings()
        // The server's instance still has nsfw off here.
        assertEquals(cross, glyphBeside("NSFW"))
        // setFeature replaces the server's instance JSON. The app keeps showing the old value
        // until it asks again.
        server.setFeature("nsfw", true)
        rule.onNodeWithText("Refresh instance features").performClick()
        // Refresh finishes asynchronously, so the icon is polled for up to 10 s rather than
        // checked once.
        rule.waitUntil(10_000) { glyphBeside("NSFW") == check }
    }

    @Test
    fun resetForgetsTheInstanceAndShowsSetup() {
        logIn()
        openSettings()
        rule.onNodeWithText("Reset app").performClick()
        rule.waitFor("Instance URL", substring = true)
        // All three must clear. A leftover fqdn or token would mean Reset left part of the
        // instance behind.
        GlobalContext.get().get<StoreRepository>().getInstanceInfoFlow().await { it.token == null && it.fqdn == null && !it.setup }
    }

    @Test
    fun aVideoPostPlaysAndPausesThroughItsControls() {
        logIn()
        // The first scrollable node is Home's timeline. Scrolling it brings the video post into
        // composition.
        rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("A short clip from the harbour"))
        // The player opened the post's playlist on the instance
        val video = hasContentDescription(server.url + "/media/harbour.m3u8")
        // Clickable children can be merged into their ancestors' semantics. The unmerged tree
        // keeps the play/pause control as its own node, and onFirst takes it.
        val playPause = rule.onAllNodes(hasAnyAncestor(video) and hasClickAction(), useUnmergedTree = true).onFirst()
        assertEquals("MoveTo(x=8.0, y=5.0)", glyphOf(playPause))
        playPause.performClick()
        // A click recomposes on a later frame, so the pause glyph is polled rather than read at
        // once.
        rule.waitUntil(10_000) { glyphOf(playPause) == "MoveTo(x=6.0, y=5.0)" }
        playPause.performClick()
        rule.waitUntil(10_000) { glyphOf(playPause) == "MoveTo(x=8.0, y=5.0)" }
        // Scrolling back to the top takes the post out of composition, so the player is disposed
        // while the screen is still running.
        rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(0)
        settle { !rule.shows("A short clip from the harbour", substring = true) }
    }

    @Test
    fun sizesReadInTheLargestUnitReached() {
        // Units step by 1024. 1023 stays in bytes, 1536/1024 gives 1.5KB, 1,394,606/1,048,576
        // rounds to 1.33MB, and 2 shl 30 is exactly 2.0GB. null reads as 0B.
        assertEquals(listOf("0B", "1023B", "1.5KB", "1.33MB", "2.0GB"),
            listOf(null, 1023L, 1536L, 1_394_606L, 2L shl 30).map(::formatBytes))
    }
}
