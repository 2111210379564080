/*
 * Serializable single image entry holding only a thumb string, which decoding requires.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ReplyImage(val thumb: String)
