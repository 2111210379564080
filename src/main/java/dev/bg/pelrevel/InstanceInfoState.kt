/*
 * Holds a nullable token and fqdn, a version number and five boolean flags as one record compared
 * by value.
 */
package dev.bg.pelrevel

data class InstanceInfoState(
    val token: String?,
    val fqdn: String?,
    val version: Int,
    val following: Boolean,
    val timeline: Boolean,
    val registration: Boolean,
    val nsfw: Boolean,
    val setup: Boolean,
)
