/*
 * Holds one post record decoded by kotlinx.serialization: its text, media, link preview, counters,
 * pin and repost flags, author details and quoted-post ids.
 */
package dev.bg.pelrevel.data.model.response

import kotlinx.serialization.Serializable

/**
 * With default Json settings, each property without a default must be present in the input, even
 * nullable ones; only the four external fields may be left out, and then they become null.
 */
@Serializable
data class Post(
    val id: String,
    val cid: String,
    val feedOwner: String?,
    val feedOwnerName:String?,
    val content: String?,
    val images: List<String>?,
    val playlist: String?,
    val playlistThumbnail: String?,
    val externalUri: String? = null,
    val externalTitle: String? = null,
    val externalDescription: String? = null,
    val externalThumb: String? = null,
    val nsfw: Boolean,
    val likeCount: Int?,
    val replyCount: Int?,
    val quoteCount: Int?,
    val pin: Boolean,
    val repost: Boolean,
    val repostedAt: String?,
    val createdAt: String?,
    val authorDid: String,
    val authorAvatar: String?,
    val authorHandle: String,
    val authorName: String?,
    val quotedDid: String?,
    val quotedId: String?,
)
