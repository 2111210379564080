package dev.bg.pelrevel.profile

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performFirstLinkClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil3.SingletonImageLoader
import dev.bg.pelrevel.MainActivity
import dev.bg.pelrevel.drained
import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.await
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.standin.PelrevelStandIn
import dev.bg.pelrevel.ui.screens.setup.SetupViewModel
import dev.bg.pelrevel.waitFor
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.follow
import pelrevel.shared.generated.resources.followers_lowercase
import pelrevel.shared.generated.resources.following
import pelrevel.shared.generated.resources.following_lowercase
import pelrevel.shared.generated.resources.posts_lowercase
import pelrevel.shared.generated.resources.unfollow
import java.io.File

// The Following tab and the Profile screen, as alice or bob use them, against the server stand-in
@RunWith(AndroidJUnit4::class)
class FollowingProfileTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = rule.drained()

    private var server = PelrevelStandIn.start(data = data())

    @After
    fun stop() = server.stop()

    /**
     * Getters: the global Koin context is looked up when used, after login() has waited for it to
     * exist.
     */
    private val koin get() = GlobalContext.get()
    private val api get() = koin.get<PelrevelApi>()

    // The stand-in's data plus twelve profiles alice follows, twelve posts by the first, and Carol's
    // newest posts, which mention Dave and a user the stand-in does not know (unless known is set)
    private fun data(known: Boolean = false): File {
        val base = Json.parseToJsonElement(PelrevelStandIn.dataFile.readText()).jsonObject
        // "u%02d" gives u01 to u12. "nobody" passes the filter only when known is true.
        val users = (1..12).map { "u%02d".format(it) } + listOf("nobody").filter { known }
        // Appends the given JSON strings, parsed, to the existing array under key. getValue throws
        // if the default data lacks that key.
        fun add(key: String, items: List<String>) = key to JsonArray(base.getValue(key).jsonArray + items.map(Json::parseToJsonElement))
        // Map plus replaces the three keys with their longer arrays and keeps every other key of
        // the default data. All twelve added posts are by u01, so that profile shows 12 posts.
        val json = JsonObject(base + listOf(
            add("profiles", users.map { """{"did":"did:plc:$it","handle":"$it.example","name":"User $it","description":"Number $it","avatar":"/media/$it.png","banner":"/media/$it-banner.png"}""" }),
            add("follows", users.map { """{"from":"did:plc:alice","to":"did:plc:$it"}""" }),
            add("posts", (1..12).map { """{"id":"p$it","author":"did:plc:u01","content":"Post $it","createdAt":"2026-01-01T00:00:00"}""" } + listOf(
                """{"id":"c8","author":"did:plc:carol","content":"@nobody.example","createdAt":"2027-01-01T00:00:00"}""",
                """{"id":"c9","author":"did:plc:carol","content":"@dave.pelrevel.example","createdAt":"2027-01-02T00:00:00"}""",
            )),
        ))
        return File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(json.toString()) }
    }

    /**
     * Resolves the resource to its text in the current locale, so assertions match what the app
     * displays.
     */
    private fun text(resource: StringResource) = runBlocking { getString(resource) }

    private fun login(user: String, password: String) {
        // Nothing can be resolved from Koin until its global context exists, so the first step
        // waits up to ten seconds for it.
        rule.waitUntil(10_000) { GlobalContext.getOrNull() != null }
        val store = koin.get<StoreRepository>()
        // The order matters. Login runs only after the stored instance info shows this server's
        // address, and the test continues only once that info shows setup done and a token.
        koin.get<SetupViewModel>().apply {
            checkInstance(server.url)
            store.getInstanceInfoFlow().await { it.fqdn == server.url }
            login(user, password)
        }
        store.getInstanceInfoFlow().await { it.setup && it.token != null }
    }

    private fun openFollowing() {
        // Waits on the unmerged tree, then clicks the matching node in the default merged tree.
        rule.waitFor(text(Res.string.following), useUnmergedTree = true)
        rule.onNodeWithText(text(Res.string.following)).performClick()
    }

    // A mention in a post on alice's timeline
    private fun openMention(handle: String) {
        rule.waitFor(handle, useUnmergedTree = true)
        // Clicks the first link annotation in the text, which is the mention rather than the whole
        // post.
        rule.onNodeWithText(handle, useUnmergedTree = true).performFirstLinkClick()
    }

    // The count shown before a label of the profile header
    private fun count(label: StringResource): String {
        // Collects all text nodes in tree order, each with its text parts joined.
        val texts = rule.onAllNodes(SemanticsMatcher("text") { it.config.getOrNull(SemanticsProperties.Text) != null }, useUnmergedTree = true)
            .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }
        // Pairs each text with the next one and returns the text just before the label; for
        // example, "1" followed by the followers label gives "1". first() throws if the label is
        // absent.
        return texts.zipWithNext().first { it.second == text(label) }.first
    }

    // The image was fetched from the instance (Robolectric's graphics cannot decode it); Coil keeps
    // the first image loader set in the process, so that is the one to ask
    private fun loaded(path: String) = SingletonImageLoader.get(rule.activity).diskCache!!.openSnapshot(server.url + path)?.use { true } == true

    @Test
    fun followingListsAlicesProfilesWithAvatarNameAndIdPageByPage() {
        login("alice", "wonderland")
        openFollowing()
        rule.waitFor("Bob Builder", useUnmergedTree = true)
        rule.waitFor("@bob.pelrevel.example", useUnmergedTree = true)
        rule.waitUntil(10_000) { loaded("/media/bob.png") }
        // Scrolling to the last followed profile fails until later pages have loaded, so it is
        // retried for up to ten seconds.
        rule.waitUntil(10_000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("@u12.example")) }.isSuccess }
    }

    @Test
    fun pullToRefreshReloadsTheFollowingListDownToNone() {
        login("bob", "builder")
        openFollowing()
        rule.waitFor("@alice.pelrevel.example", useUnmergedTree = true)
        // Bob unfollows alice through the API without going through the screen, so only a refresh
        // can show the change.
        runBlocking { api.unfollow("did:plc:alice") }
        rule.onRoot().performTouchInput { swipeDown() }
        // With no profiles left, no text containing @ remains.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("@", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aFollowedProfileShowsItsHeaderCountsAndPagedPosts() {
        login("alice", "wonderland")
        openFollowing()
        rule.waitFor("User u01", useUnmergedTree = true)
        rule.onNodeWithText("User u01").performClick()
        rule.waitFor("Number u01", useUnmergedTree = true)
        rule.waitFor("@u01.example", useUnmergedTree = true)
        // u01 is followed only by alice, follows no one, and wrote the twelve posts added in
        // data().
        assertEquals(listOf("1", "0", "12"), listOf(Res.string.followers_lowercase, Res.string.following_lowercase, Res.string.posts_lowercase).map(::count))
        // The second page comes once the list has reached the first page's end
        rule.waitUntil(10_000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Post 12")) }.isSuccess }
        // Both the banner and the avatar of u01 were fetched from the instance.
        rule.waitUntil(10_000) { loaded("/media/u01-banner.png") && loaded("/media/u01.png") }
    }

    @Test
    fun followThenUnfollowTurnsTheButtonAndTheFollowerCount() {
        login("alice", "wonderland")
        // Dave is reached through the mention in Carol's post c9.
        openMention("@dave.pelrevel.example")
        rule.waitFor("Quiet reader.", useUnmergedTree = true)
        // Following turns the button into Unfollow and raises the follower count from 0 to 1.
        // Unfollowing reverses both.
        rule.onNodeWithText(text(Res.string.follow)).performClick()
        rule.waitFor(text(Res.string.unfollow), useUnmergedTree = true)
        assertEquals("1", count(Res.string.followers_lowercase))
        rule.onNodeWithText(text(Res.string.unfollow)).performClick()
        rule.waitFor(text(Res.string.follow), useUnmergedTree = true)
        assertEquals("0", count(Res.string.followers_lowercase))
    }

    @Test
    fun aPostsAvatarAndAMentionOpenThoseUsersProfiles() {
        login("alice", "wonderland")
        rule.waitFor("@dave.pelrevel.example", useUnmergedTree = true)
        // The first clickable sibling of Carol's handle is taken as her avatar, which opens her
        // profile.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("@carol.pelrevel.example")), useUnmergedTree = true).onFirst().performClick()
        rule.waitFor("Video and travel.", useUnmergedTree = true)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // A tag opens no profile
        rule.waitFor("Weekend plans: none. #cats", useUnmergedTree = true)
        val tagged = rule.onNodeWithText("Weekend plans: none. #cats", useUnmergedTree = true)
        // The post node still exists after the click and idle, so the tag link did not navigate
        // away.
        tagged.performFirstLinkClick()
        rule.waitForIdle()
        tagged.assertExists()
        openMention("@dave.pelrevel.example")
        rule.waitFor("Quiet reader.", useUnmergedTree = true)
    }

    @Test
    fun anUnknownProfileShowsTheErrorAndRetryLoadsIt() {
        login("alice", "wonderland")
        openMention("@nobody.example")
        rule.waitFor("No such profile", useUnmergedTree = true)
        // The port is the number after the last colon of the URL, so the replacement server
        // answers at the address the app already stores.
        val port = server.url.substringAfterLast(':').toInt()
        server.stop()
        // The new data includes nobody's profile, so the retry can find it.
        server = PelrevelStandIn.start(port, data = data(known = true))
        // The retry control is the clickable node beside the error text.
        rule.onNode(hasClickAction() and hasAnySibling(hasText("No such profile"))).performClick()
        rule.waitFor("Number nobody", useUnmergedTree = true)
    }

    @Test
    fun followIsDisabledWhenTheInstanceDoesNotOfferFollowing() {
        login("alice", "wonderland")
        // Turns off the stored "following" flag after login and before the profile is opened.
        runBlocking { koin.get<StoreRepository>().settings.putBoolean("following", false) }
        openMention("@dave.pelrevel.example")
        rule.waitFor("Quiet reader.", useUnmergedTree = true)
        rule.onNodeWithText(text(Res.string.follow)).assertIsNotEnabled()
    }
}
