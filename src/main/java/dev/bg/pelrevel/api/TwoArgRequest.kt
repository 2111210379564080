/*
 * Builds the requests that need a second string next to the DID or feed URI, routing by selector
 * through endpoint().
 */
package dev.bg.pelrevel.api

import dev.bg.pelrevel.plugins.Authed
import dev.bg.pelrevel.plugins.OptionalAuth
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod

/**
 * Requests with a DID (or feed URI) and a second value: 0 save, 1 a profile's posts, 2 a feed's
 * posts, 3 unsave, 4 post. For 1 and 2 the second value is the page cursor, sent only when set.
 */
class TwoArgRequest(
    @Suppress("unused") private val api: PelrevelApi,
    private val first: String,
    private val second: String?,
    private val selector: Int,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) = with(builder) {
        // Unknown selectors fall through to the post lookup.
        when (selector) {
            // PelrevelApi's save, unsave and getPost always pass a non-null rkey, so orEmpty only
            // fits the String? type shared with the paged selectors.
            0 -> endpoint(HttpMethod.Post, "saved", first, second.orEmpty(), annotations = listOf(Authed()))
            1 -> {
                endpoint(HttpMethod.Get, "profile", first, "posts")
                parameter("cursor", second)
            }
            2 -> {
                // The feed is named by the uri query parameter, not a path segment: GET
                // /api/feed?uri=<first>&cursor=<second>.
                endpoint(HttpMethod.Get, "feed")
                parameter("uri", first)
                parameter("cursor", second)
            }
            3 -> endpoint(HttpMethod.Delete, "saved", first, second.orEmpty(), annotations = listOf(Authed()))
            else -> endpoint(HttpMethod.Get, "post", first, second.orEmpty(), annotations = listOf(OptionalAuth()))
        }
    }
}
