/*
 * Serializable response model of a followed profile, whose avatar may be null.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FollowingProfile(
    val id: String,
    val name: String,
    val avatar: String?
)
