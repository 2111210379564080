/*
 * Exposes each server call as a suspend function over the shared HttpClient. Each method builds a
 * request-builder object (SingleArgRequest, TwoArgRequest, CursorRequest or LoginRequest) whose
 * selector picks the endpoint. It passes that object and the expected reply type to the Ktorfit
 * converter helper, which runs the request and decodes the body. The !! turns a null result into a
 * NullPointerException. The client's validator has already thrown any non-2xx reply as a
 * ResponseError, so callers get either the model or an exception.
 */
package dev.bg.pelrevel.api

import dev.bg.pelrevel.LoginRequest
import dev.bg.pelrevel.data.model.login.Credentials
import dev.bg.pelrevel.data.model.login.Token
import dev.bg.pelrevel.data.model.response.FollowingProfile
import dev.bg.pelrevel.data.model.response.InstanceInfo
import dev.bg.pelrevel.data.model.response.Paginated
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.data.model.response.Profile
import dev.bg.pelrevel.data.model.response.profile.FeedResponse
import dev.bg.pelrevel.data.model.response.profile.PostResponse
import dev.bg.pelrevel.data.model.response.profile.PostsResponse
import dev.bg.pelrevel.data.model.response.search.SearchFeedsResponse
import dev.bg.pelrevel.data.model.response.search.SearchProfilesResponse

import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

import io.ktor.client.HttpClient
import io.ktor.util.reflect.typeInfo

// The request builders are shared lambdas; the trailing number selects which endpoint they build.
class PelrevelApi(
    @JvmField val httpClient: HttpClient,
    @JvmField val helper: KtorfitConverterHelper,
) {
    /**
     * Selector numbers are scoped to each builder class: 0 means follow here, save in
     * TwoArgRequest and getFollowing in CursorRequest. Check the class as well as the number
     * before reusing one.
     */
    suspend fun follow(did: String): Unit = helper.suspendRequest(httpClient, SingleArgRequest(this, did, 0), typeInfo<Unit>(), "")!!

    /**
     * The nullable cursor goes to the builder unchanged. The reply is read as Paginated, so later
     * pages are fetched by passing a cursor back in.
     */
    suspend fun getFollowing(cursor: Int?): Paginated<FollowingProfile> = helper.suspendRequest(httpClient, CursorRequest(this, cursor, 0), typeInfo<Paginated<FollowingProfile>>(), "")!!

    /**
     * Selector 6 takes url whole, so it must be a complete URL. The request is marked Passthrough
     * and carries no auth marker.
     */
    suspend fun getInstanceInfo(url: String): InstanceInfo = helper.suspendRequest(httpClient, SingleArgRequest(this, url, 6), typeInfo<InstanceInfo>(), "")!!

    /**
     * The selector picks the endpoint and typeInfo picks the type the reply is read as. Change the
     * two together, or an endpoint's reply is read as another model.
     */
    suspend fun getPost(
        did: String,
        rkey: String,
    ): PostResponse = helper.suspendRequest(httpClient, TwoArgRequest(this, did, rkey, 4), typeInfo<PostResponse>(), "")!!

    /**
     * Selector 10 gives GET /api/profile/<did> with OptionalAuth; SingleArgRequest also falls back
     * to this lookup for any unknown selector.
     */
    suspend fun getProfile(did: String): Profile = helper.suspendRequest(httpClient, SingleArgRequest(this, did, 10), typeInfo<Profile>(), "")!!

    /**
     * Selector 2 sends the DID as the feed's uri query parameter and rkey as its cursor.
     */
    suspend fun getProfileFeed(
        did: String,
        rkey: String?,
    ): FeedResponse = helper.suspendRequest(httpClient, TwoArgRequest(this, did, rkey, 2), typeInfo<FeedResponse>(), "")!!

    /**
     * Selector 1 gives GET /api/profile/<did>/posts. A null rkey asks for the first page, since
     * the cursor parameter is then left off.
     */
    suspend fun getProfilePosts(
        did: String,
        rkey: String?,
    ): PostsResponse = helper.suspendRequest(httpClient, TwoArgRequest(this, did, rkey, 1), typeInfo<PostsResponse>(), "")!!

    /**
     * Selector 1 in CursorRequest is the timeline; HomePaginator passes its page number here.
     */
    suspend fun getTimeline(cursor: Int?): Paginated<Post> = helper.suspendRequest(httpClient, CursorRequest(this, cursor, 1), typeInfo<Paginated<Post>>(), "")!!

    /**
     * LoginRequest, unlike the other request classes, takes the selector first and the
     * receiver last. Keep that argument order.
     */
    suspend fun login(credentials: Credentials): Token = helper.suspendRequest(httpClient, LoginRequest(16, credentials, this), typeInfo<Token>(), "")!!

    /**
     * Selector 0 gives POST /api/saved/<did>/<rkey>; unsave below uses the same path with DELETE.
     */
    suspend fun save(
        did: String,
        rkey: String,
    ): Unit = helper.suspendRequest(httpClient, TwoArgRequest(this, did, rkey, 0), typeInfo<Unit>(), "")!!

    suspend fun savedPosts(cursor: Int?): Paginated<Post> = helper.suspendRequest(httpClient, CursorRequest(this, cursor, 2), typeInfo<Paginated<Post>>(), "")!!

    suspend fun searchFeeds(query: String): SearchFeedsResponse = helper.suspendRequest(httpClient, SingleArgRequest(this, query, 9), typeInfo<SearchFeedsResponse>(), "")!!

    /**
     * Searches carry no auth marker, unlike follow and save.
     */
    suspend fun searchProfiles(query: String): SearchProfilesResponse = helper.suspendRequest(httpClient, SingleArgRequest(this, query, 8), typeInfo<SearchProfilesResponse>(), "")!!

    /**
     * Selector 7 uses the same /api/follow/<did> path as follow, sent as DELETE.
     */
    suspend fun unfollow(did: String): Unit = helper.suspendRequest(httpClient, SingleArgRequest(this, did, 7), typeInfo<Unit>(), "")!!

    suspend fun unsave(
        did: String,
        rkey: String,
    ): Unit = helper.suspendRequest(httpClient, TwoArgRequest(this, did, rkey, 3), typeInfo<Unit>(), "")!!
}
