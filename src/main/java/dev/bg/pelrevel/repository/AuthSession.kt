/*
 * Handles logout, token reads and sign-in prompts for AuthRepositoryImpl, using its settings
 * store, event bus and dispatchers. Both logout and requiresAuth end by sending an event on the
 * bus, which Navigation turns into a snackbar followed by a move to Setup. Only logout also clears
 * stored state.
 */
package dev.bg.pelrevel.repository

import dev.bg.pelrevel.data.AuthExpired
import dev.bg.pelrevel.data.RequiresAuth

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class AuthSession(
    private val authRepository: AuthRepositoryImpl
)
{
    suspend fun logout() {
        // Token removal and the setup reset run on the IO dispatcher before AuthExpired is sent,
        // so listeners see cleared storage.
        withContext(authRepository.ioDispatcher) {
            // This is the same key storedToken reads, so a later read returns null.
            authRepository.storeRepository.settings.remove("token")
            authRepository.storeRepository.setSetup(false)
            // The event is sent on the default dispatcher, nested inside the IO block.
            withContext(authRepository.defaultDispatcher) {
                authRepository.eventBus.send(
                    AuthExpired()
                )
            }
        }
    }

    // Stored auth token, or null if none is saved
    suspend fun storedToken() = withContext(authRepository.ioDispatcher) {
        // first() reads the current value once instead of observing later changes.
        authRepository.storeRepository.settings.getStringOrNullFlow("token")
            .first()
    }

    /**
     * Sends the prompt without touching stored data, unlike logout.
     */
    suspend fun requiresAuth() {
        withContext(authRepository.defaultDispatcher) {
            authRepository.eventBus.send(
                RequiresAuth()
            )
        }
    }
}
