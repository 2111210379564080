/*
 * Shared helpers for the Robolectric tests: starting Koin with the app's modules, waiting on flows
 * and on-screen text, idling the main looper after each test, and walking the Setup screen as a
 * user does. The UI helpers build on one another: logIn calls checkInstance, which waits through
 * waitFor, which polls shows.
 */
package dev.bg.pelrevel

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import dev.bg.pelrevel.di.AppModule
import dev.bg.pelrevel.di.PaginatorModule
import dev.bg.pelrevel.di.RepositoryModule
import dev.bg.pelrevel.di.viewModelModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

// Koin with the app's modules, as the app's root content starts it
fun startAppKoin(): Koin = startKoin {
    // The Robolectric application serves as the Android context the modules are given.
    androidContext(ApplicationProvider.getApplicationContext())
    modules(AppModule.appModule, RepositoryModule.repositoryModule, PaginatorModule.paginatorModule, viewModelModule)
}.koin

// The first value of the flow that matches, waiting at most ten seconds
fun <T> Flow<T>.await(predicate: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { first(predicate) } }

// Runs what is left on the main looper once the rule's activity has closed. Robolectric drops it
// between tests, and Compose's UI dispatcher, which Paging keeps for the whole JVM, would then wait
// for it for ever: every later test's lists would stay loading.
fun TestRule.drained(): RuleChain = RuleChain.outerRule { base, _ ->
    object : Statement() {
        // The idle is in finally, so a failing test still drains the looper and cannot stall the
        // tests after it.
        override fun evaluate() = try { base.evaluate() } finally { shadowOf(Looper.getMainLooper()).idle() }
    }
}.around(this)

// Whether a node shows the text (with substring, anywhere in its text)
fun ComposeTestRule.shows(text: String, substring: Boolean = false, useUnmergedTree: Boolean = false) =
    onAllNodes(hasText(text, substring), useUnmergedTree).fetchSemanticsNodes().isNotEmpty()

// Waits at most ten seconds for the text to show, or with gone, to leave
fun ComposeTestRule.waitFor(text: String, substring: Boolean = false, gone: Boolean = false, useUnmergedTree: Boolean = false) =
    waitUntil(10_000) { shows(text, substring, useUnmergedTree) != gone }

// Types the instance's address on the Setup screen and checks it, as a user does
fun ComposeTestRule.checkInstance(url: String) {
    // Waits first, since the field may not be composed yet when the activity has just started.
    waitFor("Instance URL")
    onNodeWithText("Instance URL").performTextInput(url)
    onNodeWithText("Get started").performClick()
}

// Checks the instance, then logs in on the Setup screen's account step
fun ComposeTestRule.logIn(url: String, username: String, password: String) {
    checkInstance(url)
    // The account step appears only after the instance check, so a wrong url makes this wait time
    // out after ten seconds.
    waitFor("Username")
    onNodeWithText("Username").performTextInput(username)
    onNodeWithText("Password").performTextInput(password)
    // Does not wait for the result. Callers wait for text on the next screen themselves, as the
    // tests do with their first post.
    onNodeWithText("Log in to Pelrevel").performClick()
}
