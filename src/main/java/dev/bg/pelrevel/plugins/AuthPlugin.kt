/*
 * Ktor client plugin that adds a bearer token to requests whose Ktorfit annotations include Authed
 * or OptionalAuth, reading the token from the configured auth repository. Requests with neither
 * annotation pass through unchanged, and OptionalAuth attaches the token only when one exists. An
 * Authed request with no token calls logout. An Authed call answered with 401 triggers
 * reauthentication unless it is also marked CallOnce.
 */
package dev.bg.pelrevel.plugins

import de.jensklingenberg.ktorfit.annotationsAttributeKey
import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

val PelrevelAuthPlugin = createClientPlugin("PelrevelAuthPlugin", ::AuthPluginConfig) {
    on(Send) { request ->

        val annotations = request.attributes.getOrNull(annotationsAttributeKey) ?: emptyList()
        val auth = annotations.any { it is Authed }
        val optionalAuth = annotations.any { it is OptionalAuth }

        if (!auth && !optionalAuth) {
            // Exclusion of authentication logic for this request.
            return@on proceed(request)
        }
        val authRepository = pluginConfig.authRepository?.value
        val pelrevelToken = authRepository?.getToken()
        // Here only OptionalAuth is set, so a missing token still lets the request go out
        // unauthenticated.
        if (!auth) {
            if (optionalAuth && pelrevelToken != null) {
                Napier.log(LogLevel.DEBUG, message = "Sending optional auth - token provided")
                request.headers.set(HttpHeaders.Authorization, "Bearer $pelrevelToken")
            }
            return@on proceed(request)
        }
        if (pelrevelToken != null) {
            request.headers.set(HttpHeaders.Authorization, "Bearer $pelrevelToken")

            val proceed = proceed(request)
            if (proceed.response.status == HttpStatusCode.Unauthorized) {

                // If doing "CallOnce" then don't do all this.
                val filter = annotations.filter { it is CallOnce }
                // After reauthenticate the 401 response is still returned to the caller, and the
                // request is not retried here.
                if (filter.isEmpty()) {

                    Napier.log(LogLevel.DEBUG, message = "Auth-expired re-authenticating")

                    authRepository?.reauthenticate()
                    return@on proceed
                }
            }
            return@on proceed
        } else {
            Napier.log(LogLevel.DEBUG, message = "No auth")
            authRepository?.logout()
        }

        // With no token the request is still sent, without an Authorization header.
        proceed(request)
    }
}
