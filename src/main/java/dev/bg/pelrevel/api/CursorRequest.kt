/*
 * Builds the GET for one of the signed-in user's paged lists and marks it Authed for the auth
 * plugin.
 */
package dev.bg.pelrevel.api

import dev.bg.pelrevel.plugins.Authed
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod

/**
 * The signed-in user's paged lists: 0 following, 1 timeline, 2 saved posts. The page number is
 * sent only when set; the server starts at page 1.
 */
class CursorRequest(
    @Suppress("unused") private val api: PelrevelApi,
    private val cursor: Int?,
    private val selector: Int,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) = with(builder) {
        // Any selector other than 0 or 1 maps to saved; PelrevelApi's savedPosts passes 2.
        val list = when (selector) {
            0 -> "following"
            1 -> "timeline"
            else -> "saved"
        }
        // The path is /api/<list>, e.g. /api/timeline?page=3 for selector 1 and cursor 3.
        endpoint(HttpMethod.Get, list, annotations = listOf(Authed()))
        parameter("page", cursor)
    }
}
