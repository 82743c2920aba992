// Stand-in for the platform's account and leaderboard records: read from the data file standin-platform.json.
package standin.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The data file: players and leaderboard groups. */
class PlatformData(json: JsonObject) {

    val players: List<Player> = json.getValue("players").jsonArray.map { Player(it.jsonObject) }

    val groups: List<Group> = json.getValue("groups").jsonArray.map { group ->
        Group(
            group.jsonObject.string("name"),
            group.jsonObject.getValue("leaderboards").jsonArray.map {
                Board(it.jsonObject.string("id"), it.jsonObject.string("name"))
            },
        )
    }

    fun player(openid: String): Player? = players.find { it.openid == openid }

    fun playerByToken(token: String): Player? = players.find { it.token == token }

    fun leaderboard(id: String): Board? = groups.flatMap { it.leaderboards }.find { it.id == id }

    /** The player and their friends: the members of the `friends` collection. */
    fun circle(player: Player): Set<String> = player.friends.toSet() + player.openid

    companion object {
        fun load(): PlatformData = PlatformData(
            Json.parseToJsonElement(
                PlatformData::class.java.getResource("/standin-platform.json")!!.readText()
            ).jsonObject
        )
    }
}

/** One stand-in player; modules read their own fields from [json]. */
class Player(val json: JsonObject) {
    val openid = json.string("openid")
    val unionid = json.string("unionid")
    val name = json.string("name")
    val avatar = json.string("avatar")
    val token = json.string("token")
    val friends: List<String> = json["friends"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
}

class Group(val name: String, val leaderboards: List<Board>)

class Board(val id: String, val name: String)

private fun JsonObject.string(key: String) = getValue(key).jsonPrimitive.content
