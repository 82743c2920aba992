// Stand-in for the platform's leaderboard score records: kept in memory while the server runs.
package standin.server

/**
 * Keeps each player's best score per leaderboard. A higher score replaces the kept one; a tie keeps the
 * earlier submission. Rankings put the higher score first and, on a tie, the earlier submission.
 */
class ScoreStore {

    class Entry(val openid: String, val score: Long, val submittedTime: Long, val order: Long)

    private val best = HashMap<String, MutableMap<String, Entry>>()
    private var submissions = 0L

    /** Records a submission and returns the entry kept for the player. */
    @Synchronized
    fun submit(leaderboardId: String, openid: String, score: Long): Entry {
        val board = best.getOrPut(leaderboardId) { HashMap() }
        val kept = board[openid]
        if (kept != null && kept.score >= score) return kept
        return Entry(openid, score, System.currentTimeMillis() / 1000, ++submissions)
            .also { board[openid] = it }
    }

    /** The ranked entries of a leaderboard, among [openids] only when given (rank = index + 1). */
    @Synchronized
    fun ranking(leaderboardId: String, openids: Set<String>? = null): List<Entry> =
        best[leaderboardId].orEmpty().values
            .filter { openids == null || it.openid in openids }
            .sortedWith(compareByDescending<Entry> { it.score }.thenBy { it.order })
}
