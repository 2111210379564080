package dev.bg.pelrevel.repository

import dev.bg.pelrevel.data.model.response.Post
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of [QuoteRepository] with an in-memory LRU cache of quotes.
 *
 * This repository manages the fetching of quotes from [PelrevelRepository] and
 * keeps recent requests in a small cache so the same stem/tense is not fetched again.
 *
 * @property pelrevelRepository The repository to fetch quotes from.
 * @param dispatcher The coroutine dispatcher to run background tasks on.
 */
class QuoteRepositoryImpl(
    private val pelrevelRepository: PelrevelRepository,
    dispatcher: CoroutineDispatcher
) : QuoteRepository {

    /**
     * SupervisorJob keeps one failed fetch from cancelling this scope and every other cached
     * request with it.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val mutex = Mutex()
    /**
     * Holds Deferreds so concurrent callers share one fetch. Insertion order is iteration order,
     * so re-inserting a key marks it most recent and the first entry is the oldest.
     */
    private val cache = LinkedHashMap<String, Deferred<Post?>>()

    /**
     * Waits for a cached request; a failed request is dropped from the cache and yields null.
     */
    suspend fun awaitFromCache(key: String, deferred: Deferred<Post?>): Post? {
        return try {
            deferred.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mutex.withLock { cache.remove(key) }
            null
        }
    }

    override suspend fun get(stem: String, tense: String): Post? {
        // For example, stem "run" and tense "past" give the key "run/past".
        val key = "$stem/$tense"

        // Move an existing entry to the most recent position and wait for it
        mutex.withLock {
            val existing = cache.remove(key)
            if (existing != null) {
                cache[key] = existing
            }
            existing
        }?.let { deferred ->
            awaitFromCache(key, deferred)
        }

        val deferred = mutex.withLock {
            cache.getOrPut(key) {
                // Started in the repository scope, so the fetch outlives a cancelled caller; a
                // failure stays in the Deferred until awaited.
                scope.async { pelrevelRepository.getQuote(stem, tense) }
            }.also {
                // Evict the oldest entries beyond 32
                val iterator = cache.entries.iterator()
                // Inserting a 33rd key drops the first, oldest entry, leaving 32; the new entry is
                // last, so it is never dropped here.
                while (cache.size > 32 && iterator.hasNext()) {
                    iterator.next()
                    iterator.remove()
                }
            }
        }

        return try {
            deferred.await()
        } catch (e: CancellationException) {
            // Cancellation of the caller must propagate, not turn into a null result.
            throw e
        } catch (e: Exception) {
            mutex.withLock { cache.remove(key) }
            null
        }
    }
}
