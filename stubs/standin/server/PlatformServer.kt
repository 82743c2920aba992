// Stand-in for the platform's web servers: a small HTTP server on this machine that answers the SDK's calls.
package standin.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serves the routes the modules register, seeded from [PlatformData]; scores live in [scores].
 * [start] binds a free port on 127.0.0.1 and points the SDK's hosts at it (setting `tapsdk.server`).
 */
class PlatformServer {

    val data = PlatformData.load()
    val scores = ScoreStore()

    /** Requests in hand, for the start command's waits. */
    val pending = AtomicInteger()
    private val routes = mutableListOf<Route>()
    private var http: HttpServer? = null

    init {
        // Module routes, one line per module:
        LeaderboardRoutes.register(this)
        ProfileRoutes.register(this)
        MomentRoutes.register(this)
    }

    fun get(path: String, handler: (Call) -> JsonElement) {
        routes += Route("GET", path.trim('/').split('/'), handler)
    }

    fun post(path: String, handler: (Call) -> JsonElement) {
        routes += Route("POST", path.trim('/').split('/'), handler)
    }

    /** The base URL, e.g. `http://127.0.0.1:41234`, once started. */
    val url: String get() = "http://127.0.0.1:${http!!.address.port}"

    fun start(): PlatformServer {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                pending.incrementAndGet()
                try {
                    answer(exchange)
                } finally {
                    exchange.close()
                    pending.decrementAndGet()
                }
            }
            start()
        }
        System.setProperty(PROPERTY, url)
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
        System.clearProperty(PROPERTY)
    }

    private fun answer(exchange: HttpExchange) {
        val (status, envelope) = try {
            200 to envelope(true, dispatch(exchange))
        } catch (e: Exception) {
            val err = e as? ApiException ?: ApiException(500, "server_error", 500, e.toString())
            err.status to envelope(false, buildJsonObject {
                put("code", err.code)
                put("error", err.error)
                put("msg", err.msg)
            })
        }
        val bytes = envelope.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun dispatch(exchange: HttpExchange): JsonElement {
        val segments = exchange.requestURI.path.trim('/').split('/')
        for (route in routes) {
            if (route.method != exchange.requestMethod || route.segments.size != segments.size) continue
            val params = HashMap<String, String>()
            val matches = route.segments.indices.all { i ->
                val part = route.segments[i]
                if (part.startsWith("{") && part.endsWith("}")) {
                    params[part.substring(1, part.length - 1)] = segments[i]
                    true
                } else {
                    part == segments[i]
                }
            }
            if (matches) return route.handler(Call(this, exchange, params))
        }
        throw ApiException(404, "not_found", 404, "No route for ${exchange.requestMethod} ${exchange.requestURI.path}")
    }

    private fun envelope(success: Boolean, data: JsonElement) = JsonObject(
        mapOf(
            "success" to JsonPrimitive(success),
            "now" to JsonPrimitive(System.currentTimeMillis() / 1000),
            "data" to data,
        )
    )

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> JsonElement)

    /** One request as a route sees it. */
    class Call internal constructor(
        private val server: PlatformServer,
        exchange: HttpExchange,
        private val params: Map<String, String>,
    ) {
        private val queries: Map<String, String> =
            exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val key = it.substringBefore('=')
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }

        /** The request body parsed as JSON; null when empty. */
        val body: JsonElement? = exchange.requestBody.readBytes().decodeToString()
            .takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it) }

        /** The player whose token came as `Authorization: Bearer <token>`, or null. */
        val player: Player? = exchange.requestHeaders.getFirst("Authorization")
            ?.removePrefix("Bearer ")?.let { server.data.playerByToken(it) }

        fun query(name: String): String? = queries[name]

        fun path(name: String): String = params.getValue(name)

        fun requirePlayer(): Player =
            player ?: throw ApiException(401, "insufficient_scope", 401, "A valid access token is required")
    }

    companion object {
        const val PROPERTY = "tapsdk.server"
    }
}

/** An error answer: HTTP [status], error key [error], business [code] and message [msg]. */
class ApiException(val status: Int, val error: String, val code: Int, val msg: String) : RuntimeException(msg)
