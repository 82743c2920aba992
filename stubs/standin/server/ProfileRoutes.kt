// Stand-in for the platform's profile endpoints (the paths of com.taptap.sdk.profile.service.ProfileApi).
package standin.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * A profile comes from the data file (`play_time_minutes`, `achievements`) and the server's scores: the
 * player's rank in the public ranking of the asked leaderboard, or of the first one. Follows are kept in
 * memory; the relation fields are seen from the signed-in player (false when there is none).
 */
object ProfileRoutes {

    fun register(server: PlatformServer) {
        // follower openid -> openids followed
        val follows = HashMap<String, MutableSet<String>>()
        fun relation(viewer: Player?, user: Player) = buildJsonObject {
            put("is_following", viewer != null && user.openid in follows[viewer.openid].orEmpty())
            put("is_followed", viewer != null && viewer.openid in follows[user.openid].orEmpty())
        }

        server.get("profile/v1/user") { call ->
            val user = server.user(call.query("openid"), call.query("unionid"))
            val board = call.query("leaderboard_id")?.let {
                server.data.leaderboard(it) ?: throw ApiException(404, "not_found", 404, "Unknown leaderboard $it")
            } ?: server.data.groups.first().leaderboards.first()
            val index = server.scores.ranking(board.id).indexOfFirst { it.openid == user.openid }
            val achievements = user.json.getValue("achievements").jsonObject
            val profile = buildJsonObject {
                put("openid", user.openid)
                put("name", user.name)
                put("avatar", user.avatar)
                put("play_time_minutes", user.json.getValue("play_time_minutes").jsonPrimitive.long)
                putJsonObject("achievements") {
                    put("unlocked", achievements.getValue("unlocked").jsonPrimitive.int)
                    put("total", achievements.getValue("total").jsonPrimitive.int)
                }
                putJsonObject("leaderboard") {
                    put("id", board.id)
                    put("name", board.name)
                    if (index >= 0) put("rank", index + 1)
                }
            }
            JsonObject(profile + relation(call.player, user))
        }
        server.post("profile/v1/follow") { call ->
            val viewer = call.requirePlayer()
            val user = server.user(call.query("openid"), null)
            follows.getOrPut(viewer.openid) { HashSet() } += user.openid
            relation(viewer, user)
        }
        server.post("profile/v1/unfollow") { call ->
            val viewer = call.requirePlayer()
            val user = server.user(call.query("openid"), null)
            follows[viewer.openid]?.remove(user.openid)
            relation(viewer, user)
        }
    }

    /** The player with [openid], else with [unionid]; an unknown user is a `not_found` error. */
    private fun PlatformServer.user(openid: String?, unionid: String?): Player =
        openid?.takeIf { it.isNotEmpty() }?.let { data.player(it) }
            ?: data.players.find { !unionid.isNullOrEmpty() && it.unionid == unionid }
            ?: throw ApiException(404, "not_found", 404, "Unknown user ${openid.orEmpty()} ${unionid.orEmpty()}")
}
