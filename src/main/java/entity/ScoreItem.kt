package entity

/**
 * One round of a member's scores: what the round scored, and the admin's adjusted score for it
 * (value), null when not adjusted.
 */
data class ScoreItem(val round: Int, val roundScore: Int, val value: Int?)
