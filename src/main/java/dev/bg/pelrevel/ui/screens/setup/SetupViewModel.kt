/*
 * Drives the setup screen: a server URL is checked, then the user logs in or skips, and each step
 * reports through one state flow. checkInstance and login set loading and clear error when they
 * start, then end by clearing loading or setting an error. A server version that is too old goes
 * out as a one-off event rather than as state. Every action runs on viewModelScope with the
 * injected ioDispatcher, and lasting effects go through the store.
 */
package dev.bg.pelrevel.ui.screens.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dev.bg.pelrevel.data.CustomResource
import dev.bg.pelrevel.data.model.response.ResponseError
import dev.bg.pelrevel.data.model.response.ServiceUnavailable
import dev.bg.pelrevel.repository.AuthRepository
import dev.bg.pelrevel.repository.EventBusRepository
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.Result
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.repository.result

import io.github.aakira.napier.Napier
import io.ktor.client.call.NoTransformationFoundException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.minimum_server_version
import pelrevel.shared.generated.resources.non_json_response

class SetupViewModel(
    private val storeRepository: StoreRepository,
    private val pelrevelRepository: PelrevelRepository,
    private val eventBusRepository: EventBusRepository,
    private val authRepository: AuthRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts idle: not complete, not loading, no error.
     */
    private val _state: MutableStateFlow<SetupContract.State> = MutableStateFlow(
        SetupContract.State(
            complete = false,
            loading = false,
            error = null
        )
    )
    /**
     * Exposes the mutable flow read-only, so only this class changes state.
     */
    val state: StateFlow<SetupContract.State> get() = _state

    init {
        // Only logs; no state is loaded at start.
        viewModelScope.launch(ioDispatcher) {
            Napier.d { "init: initial loading"
            }
        }
    }

    fun checkInstance(url: String) {
        viewModelScope.launch(ioDispatcher) {
            _state.update {
                it.copy(
                    loading = true,
                    error = null
                )
            }

            try {
                val trimmed = url.trimEnd('/')

                pelrevelRepository.getInstanceInfo(trimmed).also {
                    // A successful check only clears loading; complete stays false until login or
                    // skip.
                    _state.update {
                        it.copy(loading = false)
                    }

                    // Servers reporting a version code below 100 are too old
                    if ((it.versionCode ?: 0) < 100) {
                        eventBusRepository.send(
                            CustomResource(
                                Res.string.minimum_server_version,
                                arrayOf("1.0.0+")
                            )
                        )
                    }
                }
            } catch (error: ResponseError) {
                // Errors sent by the server carry their own error object, which is shown as is.
                _state.update {
                    it.copy(
                        loading = false,
                        error = error.error
                    )
                }
            } catch (e: NoTransformationFoundException) {
                // Ktor throws this when the body cannot be turned into the expected type, so the
                // user is told that the answer was not JSON.
                _state.update {
                    it.copy(
                        loading = false,
                        error = ServiceUnavailable(
                            getString(Res.string.non_json_response)
                        )
                    )
                }
            } catch (e: Exception) {
                // Any other failure is logged, and a null message becomes the text "null" through
                // toString().
                Napier.e { e.toString() }

                _state.update {
                    it.copy(
                        loading = false,
                        error = ServiceUnavailable(e.message.toString())
                    )
                }
            }
        }
    }

    // Forgets the checked instance, which brings back the first step
    fun goBack() {
        viewModelScope.launch(ioDispatcher) {
            // Only the stored setting is removed; the state flow is not changed here.
            storeRepository.settings.remove("fqdn")
        }
    }

    // The token is stored by the repository; the app counts as set up once it is
    fun login(username: String, password: String) {
        viewModelScope.launch(ioDispatcher) {
            _state.update { it.copy(loading = true, error = null) }
            // Both outcomes of the wrapped call are matched: on success the setup flag is stored
            // before complete is set, and on failure the exception goes into error.
            when (val login = result { authRepository.login(username, password) }) {
                is Result.Success -> {
                    storeRepository.setSetup(true)
                    _state.update { it.copy(loading = false, complete = true) }
                }
                is Result.Error -> _state.update { it.copy(loading = false, error = login.exception) }
            }
        }
    }

    fun skip() {
        viewModelScope.launch(ioDispatcher) {
            storeRepository.setSetup(true)
        }
        // This update runs at once on the calling thread, so complete can turn true before the
        // setSetup write on ioDispatcher finishes.
        _state.update {
            it.copy(complete = true)
        }
    }
}
