/*
 * Installs a response check on the HttpClient that turns failed replies into exceptions. A failing
 * body is read as text, then decoded as the instance's error shape, then as an upstream error, and
 * is finally used raw. Whichever step succeeds yields one PelrevelError, which is thrown inside a
 * ResponseError.
 */
package dev.bg.pelrevel.plugins

import dev.bg.pelrevel.data.model.response.PelrevelError
import dev.bg.pelrevel.data.model.response.PelrevelErrorSerializer
import dev.bg.pelrevel.data.model.response.ResponseError
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Every response outside 2xx is thrown as a ResponseError, so callers only see successful bodies.
 */
fun HttpClientConfig<*>.validateResponses(json: Json) = HttpResponseValidator {
    validateResponse { response ->
        if (!response.status.isSuccess()) {
            // For example, a 404 with a blank body becomes PelrevelError(404, "Not Found", null).
            throw ResponseError(response.unwrap().toPelrevelError(json))
        }
    }
}

/**
 * Reads the whole body as text once, so each decode attempt works on the same string.
 */
suspend fun HttpResponse.unwrap() = UnwrappedError(status, bodyAsText())

/**
 * The instance's own error is kept as sent; an upstream error gets the response's status; any
 * other body becomes the message itself, or the status text when the body is empty.
 */
@Suppress("UNCHECKED_CAST")
fun UnwrappedError.toPelrevelError(json: Json): PelrevelError =
    decodeOrNull(json, PelrevelErrorSerializer.INSTANCE as KSerializer<PelrevelError>)
        ?: decodeOrNull(json, UpstreamError.serializer())?.let { PelrevelError(status.value, it.message, it.errors) }
        ?: PelrevelError(status.value, body.ifBlank { status.description }, null)

/**
 * A decoding failure gives null, so the chain above moves on to the next shape; any other
 * exception propagates.
 */
private fun <T> UnwrappedError.decodeOrNull(json: Json, serializer: KSerializer<T>): T? = try {
    json.decodeFromString(serializer, body)
} catch (_: IllegalArgumentException) {
    // SerializationException is an IllegalArgumentException
    null
}
