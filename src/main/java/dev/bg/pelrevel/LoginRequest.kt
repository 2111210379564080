/*
 * Builds the login request: a POST to /api/login whose body is the JSON-encoded credentials.
 */
package dev.bg.pelrevel

import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.api.endpoint
import dev.bg.pelrevel.data.model.login.Credentials
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * The login request (16): the credentials go as a JSON body, with no auth of their own.
 */
class LoginRequest(
    @Suppress("unused") private val selector: Int,
    private val credentials: Credentials,
    @Suppress("unused") private val api: PelrevelApi,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) = with(builder) {
        // endpoint gets no annotations, so it stores an empty list.
        endpoint(HttpMethod.Post, "login")
        contentType(ContentType.Application.Json)
        // ContentNegotiation's JSON converter encodes Credentials because the content type above
        // is JSON.
        setBody(credentials)
    }
}
