/*
 * Sets the method, path and marker annotations on a request builder; shared by the request
 * classes.
 */
package dev.bg.pelrevel.api

import de.jensklingenberg.ktorfit.annotationsAttributeKey
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments

/**
 * Points the request at /api/<segments> on the instance (InstancePlugin fills in scheme, host and
 * port) and records its marker annotations where the plugins read them.
 */
internal fun HttpRequestBuilder.endpoint(method: HttpMethod, vararg segments: String, annotations: List<Any> = emptyList()) {
    this.method = method
    // Appends after any existing path, e.g. ("profile", did, "posts") gives
    // api/profile/<did>/posts.
    url.appendPathSegments("api", *segments)
    // Always put, even when empty, replacing any list already on the builder.
    attributes.put(annotationsAttributeKey, annotations)
}
