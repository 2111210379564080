package dev.bg.pelrevel.ui.screens.setup

import dev.bg.pelrevel.data.model.response.PelrevelError

interface SetupContract {

    /**
     * complete turns true only through skip(); loading and error are reset at the start of every
     * instance check.
     */
    data class State(
        val complete: Boolean,
        val loading: Boolean,
        val error: PelrevelError?
    )
}
