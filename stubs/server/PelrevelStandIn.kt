/*
 * Stand-in for a Pelrevel server instance, which cannot be had here: a small HTTP server on this
 * machine that serves the API the app's request builders call (api/SingleArgRequest and friends),
 * from the data file stubs/server/data.json. It does the work for real, in memory: login checks
 * the password and issues a token, calls that need auth answer 401 without a valid bearer token,
 * follows and saved posts change its state, lists page by page number or cursor, and search
 * matches the query. Mode "old" answers as an instance older than the app supports, and mode
 * "nonjson" answers the instance info with HTML.
 *
 * Run: PelrevelStandIn.main(arrayOf(port, mode)); tests call PelrevelStandIn.start(...).
 */
package dev.bg.pelrevel.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import javax.imageio.ImageIO

class PelrevelStandIn private constructor(data: JsonObject, private val mode: String, port: Int) {
    private var instance = data.obj("instance")
    private val users = data.list("users").associateBy { it.str("username") }
    private val profiles = data.list("profiles")
    private val posts = data.list("posts")
    private val feeds = data.list("feeds")

    // Mutable state: who follows whom (by DID), what each user saved ("did/id"), live tokens
    private val follows = data.list("follows").map { it.str("from") to it.str("to") }.toMutableSet()
    private val saved = data.list("saved").map { it.str("user") to it.str("did") + "/" + it.str("id") }.toMutableSet()
    private val tokens = mutableMapOf<String, String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange -> synchronized(this@PelrevelStandIn) { handle(exchange) } }
    }

    val url get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)

    // Turns one of the instance's features on or off, as its admin would
    fun setFeature(name: String, on: Boolean) = synchronized(this) { instance = JsonObject(instance + (name to JsonPrimitive(on))) }

    private class Reply(val status: Int, val body: ByteArray, val type: String) {
        constructor(status: Int, body: String, type: String = "application/json") : this(status, body.toByteArray(), "$type; charset=utf-8")
    }

    private class Failure(val status: Int, message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (failure: Failure) {
            Reply(failure.status, error(failure.status, failure.message.orEmpty()))
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun route(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
        fun authed() = user ?: throw Failure(401, "Authentication required")
        val viewer = user?.let { users.getValue(it).str("did") }

        if (path.firstOrNull() == "media") {
            // Any path ending in .m3u8 gets this HLS playlist with no segments and an end marker,
            // so a player sees a finished stream with nothing to play. A playable HLS playlist
            // lists media segments or variant streams.
            return if (path.last().endsWith(".m3u8")) Reply(200, "#EXTM3U\n#EXT-X-ENDLIST\n", "application/vnd.apple.mpegurl")
            else Reply(200, media(path.last()), "image/png")
        }
        if (path.firstOrNull() != "api") throw Failure(404, "Not found")
        val args = path.drop(1)
        return when {
            method == "GET" && args == listOf("info") -> info()
            method == "POST" && args == listOf("login") -> login(exchange.requestBody.readBytes().decodeToString())
            args.size == 2 && args[0] == "follow" -> {
                val follow = users.getValue(authed()).str("did") to profile(args[1]).str("did")
                if (method == "DELETE") follows.remove(follow) else follows.add(follow)
                Reply(200, "")
            }
            args == listOf("following") -> {
                val me = users.getValue(authed()).str("did")
                page(profiles.filter { me to it.str("did") in follows }.map(::followingProfile), query)
            }
            args == listOf("timeline") -> {
                val me = users.getValue(authed()).str("did")
                page(posts.filter { it["replyTo"] == null && (it.str("author") == me || me to it.str("author") in follows) }
                    .sortedByDescending { it.str("createdAt") }.map(::post), query)
            }
            args == listOf("saved") -> {
                val mine = authed()
                page(posts.filter { mine to key(it) in saved }.map(::post), query)
            }
            args.size == 3 && args[0] == "saved" -> {
                val item = post(args[1], args[2])
                if (method == "DELETE") saved.remove(authed() to key(item)) else saved.add(authed() to key(item))
                Reply(200, "")
            }
            args.size == 2 && args[0] == "profile" -> Reply(200, profileJson(profile(args[1]), viewer).toString())
            args.size == 3 && args[0] == "profile" && args[2] == "posts" -> {
                val did = profile(args[1]).str("did")
                cursor("feed", posts.filter { it["replyTo"] == null && it.str("author") == did }.map(::post), query)
            }
            args == listOf("feed") -> {
                val feed = feeds.firstOrNull { it.str("uri") == query["uri"] } ?: throw Failure(404, "No such feed")
                cursor("feed", posts.filter { feed.str("tag") in it.str("content") }.map(::post), query)
            }
            args.size == 3 && args[0] == "post" -> {
                val item = post(args[1], args[2])
                Reply(200, buildJsonObject {
                    put("postReplies", buildJsonObject {
                        put("post", post(item))
                        put("replies", JsonArray(replies(item)))
                    })
                    put("isSaved", if (user == null) JsonNull else JsonPrimitive(user to key(item) in saved))
                }.toString())
            }
            args == listOf("search", "profiles") -> {
                val q = query["q"].orEmpty()
                Reply(200, buildJsonObject {
                    put("actors", JsonArray(profiles.filter { it.matches(q, "handle", "name", "description") }.map(::actor)))
                    put("cursor", JsonNull)
                }.toString())
            }
            args == listOf("search", "feeds") -> {
                val q = query["q"].orEmpty()
                Reply(200, buildJsonObject {
                    put("feeds", JsonArray(feeds.filter { it.matches(q, "displayName", "description") }.map(::feedJson)))
                }.toString())
            }
            else -> throw Failure(404, "Not found")
        }
    }

    private fun info() = when (mode) {
        "nonjson" -> Reply(200, "<html><body>Not an instance</body></html>", "text/html")
        "old" -> Reply(200, JsonObject(instance + ("versionCode" to JsonPrimitive(42))).toString())
        else -> Reply(200, instance.toString())
    }

    private fun login(body: String): Reply {
        val credentials = try {
            Json.parseToJsonElement(body).jsonObject
        } catch (_: Exception) {
            throw Failure(400, "Expected a JSON body")
        }
        val name = credentials["username"]?.jsonPrimitive?.content
        val account = users[name]
        if (account == null || account.str("password") != credentials["password"]?.jsonPrimitive?.content) {
            throw Failure(401, "Wrong username or password")
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = name!!
        return Reply(200, buildJsonObject { put("token", token) }.toString())
    }

    // Page numbers start at 1
    private fun page(items: List<JsonElement>, query: Map<String, String>, size: Int = PAGE_SIZE): Reply {
        val number = query["page"]?.toIntOrNull() ?: 1
        return Reply(200, buildJsonObject {
            put("items", JsonArray(items.drop((number - 1) * size).take(size)))
            put("totalPages", (items.size + size - 1) / size)
        }.toString())
    }

    // The cursor is the index of the next item; none once the list is done
    private fun cursor(field: String, items: List<JsonElement>, query: Map<String, String>): Reply {
        val start = query["cursor"]?.toIntOrNull() ?: 0
        val end = minOf(start + PAGE_SIZE, items.size)
        return Reply(200, buildJsonObject {
            put(field, JsonArray(items.subList(minOf(start, end), end)))
            put("cursor", if (end < items.size) JsonPrimitive(end.toString()) else JsonNull)
        }.toString())
    }

    private fun profile(didOrHandle: String) =
        profiles.firstOrNull { it.str("did") == didOrHandle || it.str("handle") == didOrHandle }
            ?: throw Failure(404, "No such profile")

    private fun post(did: String, id: String) =
        posts.firstOrNull { it.str("author") == did && it.str("id") == id } ?: throw Failure(404, "No such post")

    private fun key(post: JsonObject) = post.str("author") + "/" + post.str("id")

    private fun profileJson(profile: JsonObject, viewer: String?) = buildJsonObject {
        val did = profile.str("did")
        put("id", profile.str("handle"))
        put("did", did)
        put("name", profile.str("name"))
        put("description", profile.str("description"))
        put("avatar", profile["avatar"] ?: JsonNull)
        put("banner", profile["banner"] ?: JsonNull)
        put("followers", follows.count { it.second == did })
        put("following", follows.count { it.first == did })
        put("posts", posts.count { it.str("author") == did && it["replyTo"] == null })
        put("isFollowing", if (viewer == null) JsonNull else JsonPrimitive(viewer to did in follows))
    }

    private fun followingProfile(profile: JsonObject) = buildJsonObject {
        put("id", profile.str("handle"))
        put("name", profile.str("name"))
        put("avatar", profile["avatar"] ?: JsonNull)
    }

    private fun actor(profile: JsonObject) = buildJsonObject {
        put("did", profile.str("did"))
        put("handle", profile.str("handle"))
        put("displayName", profile.str("name"))
        put("description", profile.str("description"))
        put("avatar", profile["avatar"] ?: JsonNull)
    }

    private fun feedJson(feed: JsonObject) = buildJsonObject {
        put("uri", feed.str("uri"))
        put("displayName", feed.str("displayName"))
        put("description", feed.str("description"))
        put("avatar", feed["avatar"] ?: JsonNull)
        put("likeCount", feed.getValue("likeCount"))
        put("creator", buildJsonObject { put("handle", profile(feed.str("creator")).str("handle")) })
    }

    private fun post(post: JsonObject): JsonObject {
        val author = profile(post.str("author"))
        val quote = post["quote"]?.jsonObject
        return buildJsonObject {
            put("id", post.str("id"))
            put("cid", "cid-" + post.str("id"))
            put("feedOwner", JsonNull)
            put("feedOwnerName", JsonNull)
            put("content", post.str("content"))
            put("images", post["images"] ?: JsonNull)
            put("playlist", post["playlist"] ?: JsonNull)
            put("playlistThumbnail", post["playlistThumbnail"] ?: JsonNull)
            put("nsfw", post["nsfw"]?.jsonPrimitive?.boolean ?: false)
            put("likeCount", post["likeCount"]?.jsonPrimitive?.int ?: 0)
            put("replyCount", posts.count { it["replyTo"]?.jsonObject?.let { to -> to.str("did") == post.str("author") && to.str("id") == post.str("id") } == true })
            put("quoteCount", posts.count { it["quote"]?.jsonObject?.let { q -> q.str("did") == post.str("author") && q.str("id") == post.str("id") } == true })
            put("pin", post["pin"]?.jsonPrimitive?.boolean ?: false)
            put("repost", false)
            put("repostedAt", JsonNull)
            put("createdAt", post.str("createdAt"))
            put("authorDid", author.str("did"))
            put("authorAvatar", author["avatar"] ?: JsonNull)
            put("authorHandle", author.str("handle"))
            put("authorName", author.str("name"))
            put("quotedDid", quote?.get("did") ?: JsonNull)
            put("quotedId", quote?.get("id") ?: JsonNull)
        }
    }

    // Replies nest: each reply carries its own replies
    private fun replies(parent: JsonObject): List<JsonElement> = posts.filter {
        it["replyTo"]?.jsonObject?.let { to -> to.str("did") == parent.str("author") && to.str("id") == parent.str("id") } == true
    }.map { reply ->
        val author = profile(reply.str("author"))
        buildJsonObject {
            put("post", buildJsonObject {
                put("uri", "at://${author.str("did")}/post/${reply.str("id")}")
                put("cid", "cid-" + reply.str("id"))
                put("author", buildJsonObject {
                    put("did", author.str("did"))
                    put("handle", author.str("handle"))
                    put("displayName", author.str("name"))
                    put("avatar", author["avatar"] ?: JsonNull)
                })
                put("record", buildJsonObject { put("text", reply.str("content")) })
                put("embed", reply["images"]?.let { images ->
                    buildJsonObject {
                        put("images", JsonArray(images.jsonArray.map { buildJsonObject { put("thumb", it) } }))
                        put("playlist", JsonNull)
                        put("thumbnail", JsonNull)
                    }
                } ?: JsonNull)
                put("likeCount", reply["likeCount"]?.jsonPrimitive?.int ?: 0)
                put("replyCount", replies(reply).size)
                put("quoteCount", 0)
                put("indexedAt", reply.str("createdAt"))
            })
            put("replies", JsonArray(replies(reply)))
        }
    }

    // A solid square whose colour follows the file name, so each image looks different
    private fun media(path: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(path.hashCode() and 0xFFFFFF)
            fillRect(0, 0, 64, 64)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun error(status: Int, message: String) =
        buildJsonObject { put("code", status); put("message", message) }.toString()

    companion object {
        const val PAGE_SIZE = 10

        val dataFile = File("stubs/server/data.json")

        // Port 0 picks a free port; mode is "normal", "old" or "nonjson"
        fun start(port: Int = 0, mode: String = "normal", data: File = dataFile) =
            PelrevelStandIn(Json.parseToJsonElement(data.readText()).jsonObject, mode, port).also { it.server.start() }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1) ?: "normal")
            println("Pelrevel stand-in serving at ${server.url}")
        }
    }
}

private fun JsonObject.obj(name: String) = getValue(name).jsonObject
private fun JsonObject.list(name: String) = this[name]?.jsonArray?.map { it.jsonObject }.orEmpty()
private fun JsonObject.str(name: String) = this[name]?.jsonPrimitive?.content.orEmpty()

private fun JsonObject.matches(query: String, vararg fields: String) =
    query.isNotBlank() && fields.any { str(it).contains(query.trim(), ignoreCase = true) }
