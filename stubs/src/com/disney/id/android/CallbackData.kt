// Stand-in for the OneID sign-in SDK's data types (com.disney.id.android, not served): the
// signed-in guest, its token and profile, and what each kind of call hands its callback.
package com.disney.id.android

/** The signed-in account: its id, its token and its profile (null fields: none given). */
data class Guest(val id: String, val token: Token, val profile: Profile? = null)

/** The account's profile as OneID keeps it. */
data class Profile(val firstName: String?, val lastName: String?, val email: String?)

data class Token(val accessToken: String)

data class GuestCallbackData(val guest: Guest? = null, val error: OneIDError? = null)

data class UpdateProfileCallbackData(val guest: Guest? = null, val error: OneIDError? = null)

data class TokenCallbackData(val token: Token? = null, val error: OneIDError? = null)
