package dev.bg.pelrevel.repository

import dev.bg.pelrevel.data.CustomResource

import kotlinx.coroutines.channels.Channel

class EventBusRepositoryImpl : EventBusRepository{
    /**
     * Unlimited capacity means send never suspends, and unreceived events keep piling up.
     */
    private val _bus = Channel<Any>(Channel.UNLIMITED)

    override suspend fun customResource(data: CustomResource) {
        _bus.send(data)
    }
}
