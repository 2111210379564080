/*
 * Turns one string argument into a request chosen by selector. Most cases go through endpoint(),
 * which adds the /api prefix and the auth marker the plugins read.
 */
package dev.bg.pelrevel.api

import dev.bg.pelrevel.plugins.Authed
import dev.bg.pelrevel.plugins.OptionalAuth
import dev.bg.pelrevel.plugins.Passthrough
import de.jensklingenberg.ktorfit.annotationsAttributeKey
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * Requests with one argument: 0 follow, 6 instance info (a full URL), 7 unfollow, 8 profile search,
 * 9 feed search, 10 profile.
 */
class SingleArgRequest(
    @Suppress("unused") private val api: PelrevelApi,
    private val arg: String,
    private val selector: Int,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) = with(builder) {
        // Every selector not listed, 10 included, becomes the profile lookup.
        when (selector) {
            0 -> endpoint(HttpMethod.Post, "follow", arg, annotations = listOf(Authed()))
            6 -> {
                // Asked before the instance is stored, so InstancePlugin must leave the URL alone
                url.takeFrom(arg)
                // endpoint() is skipped here, so no /api prefix is added and Passthrough is the
                // only marker.
                attributes.put(annotationsAttributeKey, listOf(Passthrough()))
            }
            7 -> endpoint(HttpMethod.Delete, "follow", arg, annotations = listOf(Authed()))
            8 -> {
                // No annotations means neither Authed nor OptionalAuth: this goes out as GET
                // /api/search/profiles?q=<arg>, and feed search below works the same way.
                endpoint(HttpMethod.Get, "search", "profiles")
                parameter("q", arg)
            }
            9 -> {
                endpoint(HttpMethod.Get, "search", "feeds")
                parameter("q", arg)
            }
            else -> endpoint(HttpMethod.Get, "profile", arg, annotations = listOf(OptionalAuth()))
        }
    }
}
