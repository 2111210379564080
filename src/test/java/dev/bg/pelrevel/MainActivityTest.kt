/*
 * Checks the first screen of a fresh start: once MainActivity launches, the Setup screen's
 * instance field shows, and its button stays disabled while the field is empty.
 */
package dev.bg.pelrevel

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    /**
     * JUnit sees only the chain, not rule, so the main looper is always idled after the activity
     * closes.
     */
    @get:Rule
    val chain = rule.drained()

    @Test
    fun startsOnSetupWithInstanceFieldAndCheckButton() {
        // Polls for up to ten seconds, because the Setup screen may not be composed on the first
        // frame.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Instance URL").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Instance URL").assertIsDisplayed()
        // The check button waits for an http(s) URL
        rule.onNodeWithText("Get started").assertIsDisplayed().assertIsNotEnabled()
    }
}
