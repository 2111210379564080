package dev.bg.pelrevel.plugins

import io.ktor.http.HttpStatusCode

/**
 * An upstream response that failed validation: its status and raw body.
 */
data class UnwrappedError(val status: HttpStatusCode, val body: String)
