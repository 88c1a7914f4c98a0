package dashboarditems

/**
 * One of the user's competitions on the dashboard: its id, the ladder shown ([gameTypeId] is the
 * ladder id), the user's rank out of [maxRank] and how it moved ("up", "down", "none") by how many
 * places since the last round. [siteLadder]: the league-wide ladder every tipper is on.
 */
data class RoundModel @JvmOverloads constructor(
    val id: Int,
    val gameTypeId: Int,
    val name: String? = null,
    val ladderTitle: String? = null,
    val rank: Int? = null,
    val maxRank: Int? = null,
    val movement: String? = null,
    val movementSteps: Int? = null,
    val imageUrl: String? = null,
    val siteLadder: Boolean = false
)
