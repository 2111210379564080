/*
 * Covers how a failed response becomes a ResponseError. The converter is called directly for each
 * body shape, and the last test checks that validateResponses lets a 200 through but throws for a
 * 403.
 */
package dev.bg.pelrevel.plugins

import dev.bg.pelrevel.data.model.response.ResponseError
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

// How a failed response becomes the error the screens show
class ResponseValidationTest {
    /**
     * Extra fields in a body are ignored rather than failing the parse.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun error(status: HttpStatusCode, body: String) = UnwrappedError(status, body).toPelrevelError(json)

    @Test
    fun theInstancesOwnErrorIsKeptAsSent() {
        // The body's own code, 422, wins over the 400 status.
        val error = error(HttpStatusCode.BadRequest, """{"code":422,"message":"Handle taken","errors":["handle"]}""")
        assertEquals(422, error.code)
        assertEquals("Handle taken", error.message)
        assertEquals(listOf("handle"), error.errors)
    }

    @Test
    fun anUpstreamErrorTakesTheResponseStatus() {
        // The body has no code, so 502 is taken from the status.
        val error = error(HttpStatusCode.BadGateway, """{"message":"Upstream timed out","errors":["timeout"]}""")
        assertEquals(502, error.code)
        assertEquals("Upstream timed out", error.message)
        assertEquals(listOf("timeout"), error.errors)
    }

    @Test
    fun anyOtherBodyIsTheMessageOrElseTheStatusText() {
        assertEquals("Gone fishing", error(HttpStatusCode.ServiceUnavailable, "Gone fishing").message)
        // With an empty body, the code 404 and the message Not Found both come from the status,
        // and there is no error list.
        val empty = error(HttpStatusCode.NotFound, "")
        assertEquals(404, empty.code)
        assertEquals("Not Found", empty.message)
        assertNull(empty.errors)
    }

    @Test
    fun onlyResponsesOutsideSuccessAreThrown() = runBlocking {
        val client = HttpClient(MockEngine { request ->
            if (request.url.encodedPath == "/ok") respond("fine") else respond("""{"message":"Nope"}""", HttpStatusCode.Forbidden)
        }) { validateResponses(json) }
        assertEquals("fine", client.get("http://localhost/ok").bodyAsText())
        // Wrapped in runBlocking because assertThrows takes a plain lambda. The 403 rejection
        // surfaces as the thrown ResponseError.
        val error = assertThrows(ResponseError::class.java) { runBlocking { client.get("http://localhost/no") } }
        assertEquals(403, error.error.code)
        assertEquals("Nope", error.message)
    }
}
