package dev.bg.pelrevel.search

import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.bg.pelrevel.await
import dev.bg.pelrevel.data.model.response.ServiceUnavailable
import dev.bg.pelrevel.data.model.response.search.SearchProfilesResponse
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.Result
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.standin.PelrevelStandIn
import dev.bg.pelrevel.startAppKoin
import dev.bg.pelrevel.ui.screens.search.SearchViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import java.util.concurrent.CopyOnWriteArrayList

// The search view model's rules, over the app's repository and the stand-in
@RunWith(AndroidJUnit4::class)
class SearchViewModelTest {
    private val server = PelrevelStandIn.start()
    private val koin = startAppKoin().also { runBlocking { it.get<StoreRepository>().settings.putString("fqdn", server.url) } }
    private val repository = koin.get<PelrevelRepository>()
    /**
     * A thread-safe list, because queries are added from the model's coroutines while the test
     * thread reads it.
     */
    private val queries = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    // The app's repository, whose profile search is counted, or answers the given result; the slow
    // query's profiles come half a second late
    private fun model(dispatcher: CoroutineDispatcher = Dispatchers.Default, profiles: Result<SearchProfilesResponse>? = null, slow: String? = null) =
        SearchViewModel(object : PelrevelRepository by repository {
            override suspend fun searchProfiles(query: String): Result<SearchProfilesResponse> {
                if (query == slow) delay(500)
                // A query is recorded only after the real repository has answered it. A fixed
                // result skips both the call and the record.
                return profiles ?: repository.searchProfiles(query).also { queries += query }
            }
        }, dispatcher, Dispatchers.IO)

    @Test
    fun onlyAQueryLeftUnchangedFor50msIsSearched() {
        val scheduler = TestCoroutineScheduler()
        val model = model(StandardTestDispatcher(scheduler))
        // Each query is typed 40 ms after the one before, so none stays unchanged for 50 ms. At
        // 120 ms nothing has been searched yet.
        listOf("a", "al", "ali").forEach { model.search(it, true); scheduler.advanceTimeBy(40) }
        assertEquals(emptyList<String>(), queries)
        // Another 20 ms makes ali 60 ms old, past 50 ms, so only ali is searched.
        scheduler.advanceTimeBy(20)
        assertEquals("alice.pelrevel.example", model.state.await { it.actors != null }.actors!!.single().handle)
        assertEquals(listOf("ali"), queries)
    }

    @Test
    fun aLateAnswerReplacesNeitherANewerQuerysResultsNorAClearedSearch() {
        val model = model(slow = "a")
        model.search("a", true)
        // The slow answer for "a" is still 300 ms away when bob is typed.
        Thread.sleep(200)
        model.search("bob", true)
        assertEquals("bob.pelrevel.example", model.state.await { it.actors != null }.actors!!.single().handle)
        // By now the answer for "a" has come back, and it must not have replaced bob's results.
        Thread.sleep(1000)
        assertEquals("bob.pelrevel.example", model.state.value.actors!!.single().handle)
        model.search("a", true)
        Thread.sleep(200)
        // The field is cleared while the answer for "a" is pending, so no actors remain once that
        // answer arrives.
        model.search("", true)
        Thread.sleep(1000)
        assertNull(model.state.value.actors)
    }

    @Test
    fun aFailedProfileSearchShowsItsErrorBesideTheFeedsFound() {
        val model = model(profiles = Result.Error(ServiceUnavailable("Profiles are down")))
        model.search("cats", false)
        val state = model.state.await { it.feeds != null }
        assertEquals("Profiles are down", state.error!!.message)
        assertEquals("Cats", state.feeds!!.single().displayName)
    }
}
