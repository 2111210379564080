/*
 * Wraps a suspend request so that failures become values instead of exceptions, sorting each error
 * by where it came from.
 */
package dev.bg.pelrevel.repository

import dev.bg.pelrevel.data.model.response.PelrevelError
import dev.bg.pelrevel.data.model.response.ResponseError
import dev.bg.pelrevel.data.model.response.ServiceUnavailable
import kotlin.coroutines.cancellation.CancellationException

/**
 * A request's outcome: its data, or the error to show.
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()

    data class Error(val exception: PelrevelError) : Result<Nothing>()
}

// The server's own error is kept; any other failure becomes ServiceUnavailable with its message
internal suspend fun <T> result(request: suspend () -> T): Result<T> = try {
    Result.Success(request())
} catch (error: ResponseError) {
    Result.Error(error.error)
} catch (error: CancellationException) {
    throw error
} catch (error: Exception) {
    // A null message becomes the text "null".
    Result.Error(ServiceUnavailable(error.message.toString()))
}
