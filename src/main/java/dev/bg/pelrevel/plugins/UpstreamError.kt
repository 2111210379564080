/*
 * Serializable error payload: a message and an optional list of error strings.
 */
package dev.bg.pelrevel.plugins

import kotlinx.serialization.Serializable

@Serializable
data class UpstreamError(val message: String, val errors: List<String>? = null)
