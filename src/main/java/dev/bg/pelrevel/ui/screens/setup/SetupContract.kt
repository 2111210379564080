package dev.bg.pelrevel.ui.screens.setup

import dev.bg.pelrevel.data.model.response.PelrevelError

interface SetupContract {

    /**
     * complete turns true through skip() or a login; loading and error are reset at the start of
     * every instance check or login.
     */
    data class State(
        val complete: Boolean,
        val loading: Boolean,
        val error: PelrevelError?
    )
}
