package dev.bg.pelrevel.repository

import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.data.model.login.Credentials

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Dispatchers and repositories are public so AuthSession can use them.
 */
class AuthRepositoryImpl(
    val storeRepository: StoreRepository,
    val eventBus: EventBusRepository,
    private val pelrevelApi: PelrevelApi,
    val defaultDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : AuthRepository {

    private val session = AuthSession(this)

    // A rejected login throws before anything is stored
    override suspend fun login(username: String, password: String) {
        val token = pelrevelApi.login(Credentials(username, password)).token
        withContext(ioDispatcher) {
            storeRepository.settings.putString("token", token)
        }
    }

    override suspend fun getToken() = session.storedToken()

    // No credentials are kept, so a rejected token can only be dropped and the user sent to log in again.
    override suspend fun reauthenticate() = session.logout()

    override suspend fun logout() = session.logout()
}
