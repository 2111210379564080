package dev.bg.pelrevel.repository

import dev.bg.pelrevel.data.Event

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class EventBusRepositoryImpl : EventBusRepository{
    /**
     * Unlimited capacity means send never suspends, and unreceived events keep piling up.
     */
    private val _bus = Channel<Any>(Channel.UNLIMITED)

    // Each event is received by one collector only.
    override val bus = _bus.receiveAsFlow()

    override suspend fun send(event: Event) {
        _bus.send(event)
    }
}
