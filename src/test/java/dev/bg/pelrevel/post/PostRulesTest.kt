package dev.bg.pelrevel.post

import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_ESCAPE
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.core.view.children
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.bg.pelrevel.InstanceInfoState
import dev.bg.pelrevel.LocalInstanceInfo
import dev.bg.pelrevel.LocalNavController
import dev.bg.pelrevel.MainActivity
import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.await
import dev.bg.pelrevel.data.CustomResource
import dev.bg.pelrevel.data.model.login.Credentials
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.drained
import dev.bg.pelrevel.repository.EventBusRepository
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.standin.PelrevelStandIn
import dev.bg.pelrevel.ui.components.post.PostCard
import dev.bg.pelrevel.ui.screens.image.ImageViewModel
import dev.bg.pelrevel.ui.screens.post.PostScreen
import dev.bg.pelrevel.ui.screens.post.PostViewModel
import dev.bg.pelrevel.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.failed_to_save_post
import pelrevel.shared.generated.resources.failed_to_unsave_post
import java.time.Duration
import java.time.Instant

// The Post screen alone (its error, no account), the save toggle's failures, a post card given another
// post, the viewer's index rules
@RunWith(AndroidJUnit4::class)
class PostRulesTest {
    /**
     * Kept private: only chain below is registered as a JUnit rule, so the Compose rule takes
     * effect through whatever drained() returns.
     */
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = rule.drained()

    private val server = PelrevelStandIn.start()
    /**
     * These are getters, so the global Koin context is looked up at each use rather than once at
     * construction.
     */
    private val koin get() = GlobalContext.get()
    private val settings get() = koin.get<StoreRepository>().settings

    @Before
    fun instance() = runBlocking { settings.putString("fqdn", server.url) }

    @After
    fun stop() = server.stop()

    /**
     * Builds the view model directly instead of through navigation. The SavedStateHandle carries
     * the did and id arguments, the two middle parameters are resolved from Koin by type, and
     * Default and IO are the two dispatchers it takes.
     */
    private fun model(did: String, id: String) =
        PostViewModel(SavedStateHandle(mapOf("did" to did, "id" to id)), koin.get(), koin.get(), Dispatchers.Default, Dispatchers.IO)

    // In place of the app's root content, on MainActivity's own view
    private fun setContent(content: @Composable () -> Unit) = rule.runOnUiThread {
        // single() throws unless exactly one ComposeView sits under the content view, so every
        // test that uses this depends on that layout.
        rule.activity.findViewById<ViewGroup>(android.R.id.content)!!.children.filterIsInstance<ComposeView>().single().setContent {
            // The instance info has a null token, meaning no account. Following, timeline and
            // registration are on, nsfw is off and setup is done, in the field order that
            // StoreRepositoryTest pins down.
            CompositionLocalProvider(
                LocalNavController provides rememberNavController(),
                LocalInstanceInfo provides InstanceInfoState(null, server.url, 120, true, true, true, false, true),
                content = content
            )
        }
    }

    /**
     * Waiting for the given text makes the test's assertions run only after the model has loaded.
     */
    private fun show(did: String, id: String, text: String) {
        val model = model(did, id)
        setContent { PostScreen(model) }
        rule.waitFor(text)
    }

    @Test
    fun aPostTheStandInDoesNotHaveShowsItsError() = show("did:plc:alice", "missing", "No such post")

    @Test
    fun withoutAnAccountTheSaveButtonIsDisabled() {
        show("did:plc:alice", "a1", "Hello Pelrevel! My first post.")
        // onFirst is used because more than one node may carry each description. With the null
        // token above, saving is disabled while sharing stays enabled.
        rule.onAllNodesWithContentDescription("Saved").onFirst().assertIsNotEnabled()
        rule.onAllNodesWithContentDescription("Share").onFirst().assertIsEnabled()
    }

    @Test
    fun aFailedSaveOrUnsaveKeepsTheIconAndSaysSo() {
        runBlocking { settings.putString("token", koin.get<PelrevelApi>().login(Credentials("alice", "wonderland")).token) }
        val models = listOf(model("did:plc:alice", "a4"), model("did:plc:bob", "b1"))
        // Waits until each model has loaded its post. a4 starts unsaved and b1 starts saved, as
        // the next line checks.
        val states = models.map { model -> model.state.await { it.content != null } }
        assertEquals(listOf(false, true), states.map { it.isSaved })
        // With the server down, both toggles fail. a4 tries to save and b1 tries to unsave, so
        // each failure posts a different message.
        server.stop()
        val messages = runBlocking {
            // Each toggle gets its own state holder built from the loaded state. The first two bus
            // events that arrive within ten seconds are taken as the two failure messages.
            models.zip(states).forEach { (model, state) -> model.toggleSaved(state.post!!, mutableStateOf(state)) }
            withTimeout(10_000) { koin.get<EventBusRepository>().bus.take(2).toList() }
        }
        assertEquals(listOf(Res.string.failed_to_save_post, Res.string.failed_to_unsave_post), messages.map { (it as CustomResource).resource })
        // Both saved flags are back at their starting values, so a failed request leaves the icon
        // as it was.
        assertEquals(listOf(false, true), models.map { it.state.value.isSaved })
    }

    @Test
    fun aPostCardGivenAnotherPostShowsThatPostsTimeAndImageCount() {
        // createdAt is now minus the given age, in ISO-8601 without the trailing Z, and the image
        // list holds one path per image. So a post built with 2 hours and 5 images should read
        // "2h" and count "1/5".
        fun post(id: String, age: Duration, images: Int) = Post(
            id, id, null, null, "Post $id", List(images) { "/media/$id-$it.png" }, null, null, nsfw = false,
            likeCount = null, replyCount = null, quoteCount = null, pin = false, repost = false, repostedAt = null,
            createdAt = Instant.now().minus(age).toString().removeSuffix("Z"), authorDid = "did:plc:alice",
            authorAvatar = null, authorHandle = "alice.pelrevel.example", authorName = "Alice", quotedDid = null, quotedId = null
        )
        // One list slot, as a refreshed list hands its rows another post
        val shown = mutableStateOf(post("x1", Duration.ofHours(2), 5))
        setContent { PostCard(shown.value, null) { } }
        listOf("Post x1", "2h", "1/5").forEach { rule.waitFor(it) }
        // Replacing the value recomposes the same card with x2, which is three days old with six
        // images. It must show "3d" and "1/6" rather than x1's values.
        shown.value = post("x2", Duration.ofDays(3), 6)
        listOf("Post x2", "3d", "1/6").forEach { rule.waitFor(it) }
    }

    @Test
    fun theViewerPagesWithinItsImages() {
        // Three images, with the viewer opened at index 1.
        val model = ImageViewModel(SavedStateHandle(mapOf("images" to arrayOf("/a.png", "/b.png", "/c.png"), "idx" to 1)))
        val idx = { model.state.value.idx }
        fun key(action: Int, code: Int) = model.onKeyEvent(KeyEvent(android.view.KeyEvent(action, code)))
        // Paging past the end stays on the last index: the first step goes from 1 to 2, and the
        // second stays at 2.
        model.next()
        model.next()
        assertEquals(2, idx())
        // Three steps back from 2 reach 0 and stay there.
        repeat(3) { model.previous() }
        assertEquals(0, idx())
        // Only key-down on the arrows is handled. Right takes the index from 0 to 1 and left
        // brings it back to 0, while the key-up and Escape return false and leave the index alone.
        assertEquals(listOf(true, true, false, false), listOf(
            key(ACTION_DOWN, KEYCODE_DPAD_RIGHT), key(ACTION_DOWN, KEYCODE_DPAD_LEFT),
            key(ACTION_UP, KEYCODE_DPAD_RIGHT), key(ACTION_DOWN, KEYCODE_ESCAPE)
        ))
        assertEquals(0, idx())
        model.next()
        assertEquals(1, idx())
    }
}
