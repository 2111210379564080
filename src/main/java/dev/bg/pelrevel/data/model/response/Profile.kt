/*
 * Holds one user's profile as a kotlinx.serialization model.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

/**
 * When decoding, fields with defaults may be absent from the input, but id, did, name and
 * description must be present.
 */
@Serializable
data class Profile(
    val id: String,
    val did: String,
    val name: String,
    val description: String,
    val avatar: String? = null,
    val banner: String? = null,
    val followers: Int = 0,
    val following: Int = 0,
    val posts: Int = 0,
    val lastFetched: Long? = null,
    val isFollowing: Boolean? = null,
)
