/*
 * Serializable username and password pair, encoded or decoded by kotlinx.serialization.
 */
package dev.bg.pelrevel.data.model.login

import kotlinx.serialization.Serializable

@Serializable
data class Credentials(
    val username: String,
    val password: String,
)
