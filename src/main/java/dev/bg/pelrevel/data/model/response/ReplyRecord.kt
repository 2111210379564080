/*
 * Serializable holder for one reply's text, encoded and decoded with kotlinx.serialization.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ReplyRecord(val text: String)
