/*
 * Suspending contract for the account's login state; getToken's result is nullable.
 */
package dev.bg.pelrevel.repository

/**
 * The stored login; callers work through whichever implementation is bound.
 */
interface AuthRepository {
    suspend fun login(username: String, password: String)

    suspend fun getToken(): String?

    suspend fun reauthenticate()

    suspend fun logout()
}
