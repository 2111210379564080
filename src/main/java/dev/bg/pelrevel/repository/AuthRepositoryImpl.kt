package dev.bg.pelrevel.repository

import dev.bg.pelrevel.api._PelrevelApiImpl

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatchers and repositories are public so AuthRepositoryImplLogout2 can use them.
 */
class AuthRepositoryImpl(
    val storeRepository: StoreRepository,
    val eventBus: EventBusRepository,
    pelrevelApi: _PelrevelApiImpl,
    val defaultDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : AuthRepository {

}
