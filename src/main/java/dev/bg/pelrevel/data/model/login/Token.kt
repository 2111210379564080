/*
 * Serializable wrapper holding a single token string, decoded via kotlinx.serialization.
 */
package dev.bg.pelrevel.data.model.login

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val token: String,
)
