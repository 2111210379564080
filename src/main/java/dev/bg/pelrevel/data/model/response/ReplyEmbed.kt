/*
 * Serializable holder for optional embedded media: a list of ReplyImage entries plus playlist and
 * thumbnail strings.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ReplyEmbed(
    val images: List<ReplyImage>?,
    val playlist: String?,
    val thumbnail: String?
)
