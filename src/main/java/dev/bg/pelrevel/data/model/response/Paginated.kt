/*
 * Generic serializable wrapper pairing a list of items with a total page count.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Paginated<T>(
    val items: List<T>,
    val totalPages: Int
)
