// Stand-in for the platform's moment endpoint (the path of com.taptap.sdk.moment.wrapper.NoticeUtils).
package standin.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * The signed-in player's unread reminders: the player's `notice` object from the data file, with the
 * player's openid, name and avatar.
 */
object MomentRoutes {

    fun register(server: PlatformServer) {
        server.get("feed/v1/reminder-with-user") { call ->
            val player = call.requirePlayer()
            JsonObject(
                player.json.getValue("notice").jsonObject + mapOf(
                    "open_id" to JsonPrimitive(player.openid),
                    "name" to JsonPrimitive(player.name),
                    "avatar" to JsonPrimitive(player.avatar),
                )
            )
        }
    }
}
