package oneid

import account.RegisterModel
import league.League

/** Where the OneID sign-in stands, as the sign-in screen renders it. */
sealed class OneIdLoginState

/** The sign-in or the registration failed ([error] may be a OneIdErrorException). */
class ErrorState(val error: Throwable?) : OneIdLoginState()

/**
 * Signed in to OneID but not yet registered here: the registration form is shown with the
 * leagues to pick a favourite sport from, starting from [registration].
 */
class LoadedState(val leagues: List<League>, val registration: RegisterModel) : OneIdLoginState()

/** Signed in and registered. */
object LoginSuccessState : OneIdLoginState()
