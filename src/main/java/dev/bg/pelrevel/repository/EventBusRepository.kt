/*
 * Sends typed Events and exposes them as an untyped Flow, so collectors must filter by type.
 */
package dev.bg.pelrevel.repository

import dev.bg.pelrevel.data.Event
import kotlinx.coroutines.flow.Flow

/**
 * One bus for the whole app: it must be bound once, or senders and RootViewModel see different
 * channels.
 */
interface EventBusRepository {
    val bus: Flow<Any>

    suspend fun send(event: Event)
}
