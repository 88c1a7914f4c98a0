package user

import model.User
import s5.ProfileModel

/**
 * The signed-in user as the screens show it (the app bar's avatar): the user the session holds.
 */
class UserDetails(user: User) : ProfileModel, User by user {
    /** First and last name with one space between, the parts that are missing left out. */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}
