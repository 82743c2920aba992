// Stand-in for the platform's leaderboard endpoints (the paths of com.taptap.sdk.leaderboard.service.LeaderboardApi).
package standin.server

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.URLEncoder

/**
 * Every call needs a valid token. Scores come from the server's [ScoreStore]; no periods are kept, so a call
 * without a period token reads the all-time board and any period token is unknown. Page tokens are offsets into
 * the ranking.
 */
object LeaderboardRoutes {
    private const val PAGE_SIZE = 20

    /** Business codes of the `business_code_error` answers. */
    private const val UNKNOWN_LEADERBOARD = 10001
    private const val INVALID_REQUEST = 10002

    fun register(server: PlatformServer) {
        server.post("leaderboard/v1/scores") { call ->
            val player = call.requirePlayer()
            val items = (call.body as? JsonObject)?.get("scores")?.jsonArray?.map { it.jsonObject }
            if (items.isNullOrEmpty()) invalid("No scores")
            // All ids are checked before any score is kept.
            val submitted = items.map {
                val board = server.board(it["leaderboard_id"]?.jsonPrimitive?.content)
                board to (it["score"]?.jsonPrimitive?.longOrNull ?: invalid("Missing score"))
            }
            buildJsonObject {
                putJsonArray("items") {
                    submitted.forEach { (board, score) ->
                        add(buildJsonObject {
                            put("leaderboard_id", board.id)
                            put("score", server.scores.submit(board.id, player.openid, score).score)
                        })
                    }
                }
            }
        }
        server.get("leaderboard/v1/{collection}/scores") { call ->
            val (board, ranking) = server.ranking(call)
            val offset = call.query("continuation_token")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
            val end = minOf(offset + PAGE_SIZE, ranking.size)
            buildJsonObject {
                put("leaderboard", board.json())
                put("scores", server.scores(ranking, offset until end))
                if (end < ranking.size) put("next_continuation_token", end.toString())
            }
        }
        server.get("leaderboard/v1/{collection}/player-score") { call ->
            val player = call.requirePlayer()
            val (_, ranking) = server.ranking(call)
            val index = ranking.indexOfFirst { it.openid == player.openid }
            // A player with no score yet gets an entry with only the user.
            val score = if (index < 0) buildJsonObject { put("user", player.json()) } else server.score(ranking, index)
            buildJsonObject { put("current_user_score", score) }
        }
        server.get("leaderboard/v1/{collection}/player-centered-scores") { call ->
            val player = call.requirePlayer()
            val (board, ranking) = server.ranking(call)
            val max = call.query("max_results")?.toIntOrNull()?.coerceAtLeast(1) ?: PAGE_SIZE
            val index = ranking.indexOfFirst { it.openid == player.openid }
            // A window of up to max entries with the player in the middle; empty when the player has no score.
            val start = (index - (max - 1) / 2).coerceAtMost(ranking.size - max).coerceAtLeast(0)
            val indices = if (index < 0) IntRange.EMPTY else start until minOf(start + max, ranking.size)
            buildJsonObject {
                put("leaderboard", board.json())
                put("scores", server.scores(ranking, indices))
            }
        }
        server.get("leaderboard/v1/page-url") { call ->
            call.requirePlayer()
            val board = server.board(call.query("leaderboard_id"))
            val collection = collection(call.query("collection"))
            val query = "leaderboard_id=${URLEncoder.encode(board.id, "UTF-8")}&collection=$collection"
            buildJsonObject { put("url", "${server.url}/leaderboard/page?$query") }
        }
        server.get("leaderboard/v1/user-scores") { call ->
            call.requirePlayer()
            val openid = call.query("sdk_user_id") ?: invalid("Missing sdk_user_id")
            val user = server.data.player(openid)
                ?: throw ApiException(404, "not_found", 404, "Unknown user $openid")
            buildJsonObject {
                putJsonArray("groups") {
                    server.data.groups.forEach { group ->
                        add(buildJsonObject {
                            put("name", group.name)
                            putJsonArray("leaderboards") {
                                group.leaderboards.forEach { board ->
                                    val ranking = server.scores.ranking(board.id)
                                    val index = ranking.indexOfFirst { it.openid == user.openid }
                                    add(buildJsonObject {
                                        put("id", board.id)
                                        put("name", board.name)
                                        if (index >= 0) put("score", server.score(ranking, index))
                                    })
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    private fun invalid(message: String): Nothing =
        throw ApiException(400, "business_code_error", INVALID_REQUEST, message)

    private fun collection(label: String?): String =
        label?.takeIf { it == "public" || it == "friends" } ?: invalid("Unknown collection $label")

    private fun PlatformServer.board(id: String?): Board =
        id?.let { data.leaderboard(it) }
            ?: throw ApiException(400, "business_code_error", UNKNOWN_LEADERBOARD, "Unknown leaderboard $id")

    /** The call's leaderboard and its ranking in the call's collection: everyone, or the player's circle. */
    private fun PlatformServer.ranking(call: PlatformServer.Call): Pair<Board, List<ScoreStore.Entry>> {
        val player = call.requirePlayer()
        val board = board(call.query("leaderboard_id"))
        call.query("period_token")?.let { invalid("Unknown period $it") }
        val members = if (collection(call.path("collection")) == "friends") data.circle(player) else null
        return board to scores.ranking(board.id, members)
    }

    private fun PlatformServer.scores(ranking: List<ScoreStore.Entry>, indices: IntRange) =
        buildJsonArray { indices.forEach { add(score(ranking, it)) } }

    private fun PlatformServer.score(ranking: List<ScoreStore.Entry>, index: Int): JsonElement {
        val entry = ranking[index]
        return buildJsonObject {
            put("rank", index + 1)
            put("rank_display", (index + 1).toString())
            put("score", entry.score)
            put("score_display", entry.score.toString())
            put("score_submitted_time", entry.submittedTime)
            data.player(entry.openid)?.let { put("user", it.json()) }
        }
    }

    private fun Board.json() = buildJsonObject {
        put("id", id)
        put("name", name)
    }

    private fun Player.json() = buildJsonObject {
        putJsonObject("avatar") { put("url", avatar) }
        put("name", name)
        put("openid", openid)
        put("unionid", unionid)
    }
}
