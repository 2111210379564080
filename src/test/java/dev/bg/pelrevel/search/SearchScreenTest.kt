package dev.bg.pelrevel.search

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.bg.pelrevel.MainActivity
import dev.bg.pelrevel.checkInstance
import dev.bg.pelrevel.drained
import dev.bg.pelrevel.standin.PelrevelStandIn
import dev.bg.pelrevel.waitFor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith

// The Search and Feed screens' jobs, as a user does them after Skip, against the server stand-in
@RunWith(AndroidJUnit4::class)
class SearchScreenTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = rule.drained()

    @get:Rule
    val folder = TemporaryFolder()

    private val servers = mutableListOf<PelrevelStandIn>()

    @After
    fun stopServers() = servers.forEach { it.stop() }

    // The stand-in's data with the given #cats posts by Dave first
    private fun server(port: Int = 0, posts: List<String> = emptyList()): PelrevelStandIn {
        val data = Json.parseToJsonElement(PelrevelStandIn.dataFile.readText()).jsonObject
        // Post i gets the id "x" plus i, Dave as author, " #cats" after its text, and one fixed
        // date. For example, "Cat post 01" at index 0 becomes x0 with the content "Cat post 01
        // #cats".
        val extra = posts.mapIndexed { i, text ->
            buildJsonObject { put("id", "x$i"); put("author", "did:plc:dave"); put("content", "$text #cats"); put("createdAt", "2026-12-11T10:00:00") }
        }
        // Replaces only the posts array; every other key of the default data stays as it was.
        val file = folder.newFile().apply { writeText(JsonObject(data + ("posts" to JsonArray(extra + data.getValue("posts").jsonArray))).toString()) }
        return PelrevelStandIn.start(port, data = file).also { servers += it }
    }

    /**
     * Expects exactly one text field on screen; onNode fails its assertions if there are several.
     */
    private val field get() = rule.onNode(hasSetTextAction())

    private fun skipSetup(server: PelrevelStandIn) {
        // After checkInstance with the server's URL, Skip is pressed, and the Profiles tab shows
        // that the Search screen is up.
        rule.checkInstance(server.url)
        rule.waitFor("Skip")
        rule.onNodeWithText("Skip").performClick()
        rule.waitFor("Profiles")
    }

    @Test
    fun skipShowsSearchWithItsFieldAndTabsAndOnlyTheSearchTab() {
        skipSetup(server())
        field.assertExists()
        rule.onNodeWithText("Profiles").assertIsSelected()
        rule.onNodeWithText("Feeds").assertIsNotSelected()
        // The Tab role tells the Search tab apart from other nodes that read Search.
        rule.onNode(hasText("Search") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).assertIsSelected()
        // None of the account tabs exist after Skip.
        listOf("Timeline", "Following", "Saved").forEach { rule.onNodeWithText(it).assertDoesNotExist() }
    }

    @Test
    fun typingListsMatchingProfilesAndFeedsAndClearEmptiesBoth() {
        skipSetup(server())
        field.performTextReplacement("ali")
        rule.waitFor("@alice.pelrevel.example")
        // The field now reads news, and the Feeds tab then lists the matching News feed.
        field.performTextReplacement("news")
        rule.onNodeWithText("Feeds").performClick()
        rule.waitFor("News")
        rule.onNodeWithText("Feeds").assertIsSelected()
        rule.onNodeWithText("Profiles").assertIsNotSelected()
        // The clickable node inside the field is its clear button. Clearing empties both the
        // result list and the text.
        rule.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        rule.waitFor("News", gone = true)
        field.assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))
    }

    @Test
    fun nothingFoundListsNothingAndADownServerShowsARetryThatSearchesAgain() {
        val server = server()
        skipSetup(server)
        field.performTextReplacement("zzz")
        // Waits until no indeterminate spinner is left, so the empty result is final before
        // checking that no handle and no retry are shown.
        rule.waitUntil(10_000) { rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("@", substring = true).assertDoesNotExist()
        rule.onNodeWithText("Try again").assertDoesNotExist()
        // With the server down, the next query fails with the connection error text.
        server.stop()
        field.performTextReplacement("ali")
        rule.waitFor("Failed to connect", substring = true)
        // A new server on the old port brings the same address back, and Try again repeats the
        // search for ali.
        server(server.url.substringAfterLast(':').toInt())
        rule.onNodeWithText("Try again").performClick()
        rule.waitFor("@alice.pelrevel.example")
    }

    @Test
    fun aFeedShowsItsPostsPagedRefreshesAndBackReturnsToTheResults() {
        // Twelve titles, "Cat post 01" to "Cat post 12".
        val posts = (1..12).map { "Cat post %02d".format(it) }
        val server = server(posts = posts)
        skipSetup(server)
        field.performTextReplacement("cats")
        rule.onNodeWithText("Feeds").performClick()
        rule.waitFor("Cats")
        rule.onNodeWithText("Cats").performClick()
        rule.waitFor("Cat post 01", substring = true)
        // The stand-in pages by ten, so the feed's fifteenth post comes on the second page
        val list = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // Retried because the post can only be reached once the second page has loaded.
        rule.waitUntil(10_000) { runCatching { list.performScrollToNode(hasText("Weekend plans", substring = true)) }.isSuccess }
        server.stop()
        // The replacement server's data adds "Fresh cat post" as x0, ahead of the twelve.
        server(server.url.substringAfterLast(':').toInt(), listOf("Fresh cat post") + posts)
        // Scrolls to the top before the swipe down that refreshes the feed.
        list.performScrollToIndex(0)
        list.performTouchInput { swipeDown() }
        rule.waitFor("Fresh cat post", substring = true)
        // The back button is matched as the first node with the Button role and no text, which is
        // an icon-only button.
        rule.onAllNodes(SemanticsMatcher("back button") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null
        }).onFirst().performClick()
        rule.waitFor("Cats")
        // Back on Search, the Cats result is still listed and Feeds is still selected.
        rule.onNodeWithText("Feeds").assertIsSelected()
    }
}
