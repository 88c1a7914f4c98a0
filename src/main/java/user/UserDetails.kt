package user

import model.User
import s5.ProfileModel

/**
 * The signed-in user as the screens show it (the app bar's avatar, the account, settings and
 * preferences screens): the user the session holds. The fields are what the settings and
 * preferences screens read and send back with an update.
 */
class UserDetails(user: User) : ProfileModel, User by user {
    /** The name the app shows for the user: the display name, else first and last name with one space between. */
    val fullName: String
        get() = displayName?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    @JvmField val displayName: String? = user.displayName
    @JvmField val firstName: String? = user.firstName
    @JvmField val lastName: String? = user.lastName
    @JvmField val email: String? = user.emailAddress
    @JvmField val postcode: String? = user.postCode
    /** The kind of account (e.g. "oneid"). */
    @JvmField val userMode: String? = user.type
    /** The server's user carries no date of birth. */
    @JvmField val dateOfBirth: String? = null
    /** The favourite sport: the account's league. */
    @JvmField val favouriteSport: String? = user.league
    /** The favourite team's id by league's slug. */
    @JvmField val favouriteTeams: Map<String, Int> = user.favouriteTeams ?: emptyMap()

    /** A user the server knows (it has an id). */
    fun isValid(): Boolean = userId > 0
}
