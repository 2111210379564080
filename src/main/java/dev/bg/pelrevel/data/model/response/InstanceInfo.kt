/*
 * Serializable instance flags; a missing versionCode decodes as 0, but an explicit null stays
 * null.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class InstanceInfo(
    val versionCode: Int? = 0,
    val registration: Boolean,
    val following: Boolean,
    val timelines: Boolean,
    val nsfw: Boolean
)
