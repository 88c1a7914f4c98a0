package user

import model.User

/**
 * The signed-in user as the screens show it (the app bar's avatar): the user the session holds.
 */
class UserDetails(user: User) : User by user
