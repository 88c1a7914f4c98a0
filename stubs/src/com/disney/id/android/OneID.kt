// Stand-in for com.disney.id.android.OneID (the OneID sign-in SDK, which no registry serves).
// There is no identity service to reach: a login "signs in" the account named by the Java
// system property `oneid.account` (the account's token, also used as its id). With that
// property unset or blank a login answers USER_CANCELLED, as a user who closes the login screen
// would; `oneid.cancel=true` answers USER_CANCELLED even when an account is set. The session
// is kept in the app's SharedPreferences ("oneid") until logout, with each account's profile.
// The profile screen makes the edits that the system property `oneid.profile` lists, as a user
// would type them ("firstName=Augusta;lastName=King;email=a@example.com"), and answers the
// profile. Callbacks answer at once, on the calling thread.
package com.disney.id.android

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

class OneID private constructor(
    private val config: Config,
    private val listener: OneIDListener,
    private val session: SharedPreferences
) {

    enum class Environment { PROD }

    enum class LogLevel { DEBUG }

    private val account: String?
        get() = session.getString(KEY_ACCOUNT, null)

    fun isLoggedIn(): Boolean = account != null

    /** Signs in the account that `oneid.account` names. `options` is not read by this stand-in. */
    fun launchLogin(activity: Activity, callback: OneIDCallback<GuestCallbackData>, options: Map<String, String>?) {
        val requested = System.getProperty(PROPERTY_ACCOUNT)?.trim()
        if (System.getProperty(PROPERTY_CANCEL) == "true" || requested.isNullOrEmpty()) {
            callback.onFailure(GuestCallbackData(error = cancelled()))
            return
        }
        session.edit().putString(KEY_ACCOUNT, requested).apply()
        callback.onSuccess(GuestCallbackData(guest = guestOf(requested)))
    }

    /** Login or registration in one flow: here the same as launchLogin, whatever the flow id. */
    fun launchIdentityFlow(
        activity: Activity,
        flowId: String?,
        callback: OneIDCallback<GuestCallbackData>,
        options: Map<String, String>?
    ) = launchLogin(activity, callback, options)

    /** The profile screen: makes the edits `oneid.profile` lists, keeps them, and answers the guest with its profile. */
    fun launchProfile(activity: Activity, callback: OneIDCallback<UpdateProfileCallbackData>) {
        val current = account
        when {
            current == null -> callback.onFailure(UpdateProfileCallbackData(error = notLoggedIn()))
            System.getProperty(PROPERTY_CANCEL) == "true" -> callback.onFailure(UpdateProfileCallbackData(error = cancelled()))
            else -> {
                val edits = session.edit()
                System.getProperty(PROPERTY_PROFILE).orEmpty().split(';').map { it.split('=', limit = 2) }
                    .filter { it.size == 2 && it[0].trim() in PROFILE_FIELDS }
                    .forEach { edits.putString("profile.$current.${it[0].trim()}", it[1].trim()) }
                edits.apply()
                callback.onSuccess(UpdateProfileCallbackData(guest = guestOf(current)))
            }
        }
    }

    fun getGuest(activity: Activity, callback: OneIDCallback<GuestCallbackData>) {
        val current = account
        if (current == null) {
            callback.onFailure(GuestCallbackData(error = notLoggedIn()))
        } else {
            callback.onSuccess(GuestCallbackData(guest = guestOf(current)))
        }
    }

    fun getToken(callback: OneIDCallback<TokenCallbackData>) {
        val current = account
        if (current == null) {
            callback.onFailure(TokenCallbackData(error = notLoggedIn()))
        } else {
            callback.onSuccess(TokenCallbackData(token = Token(current)))
        }
    }

    /** Ends the session and tells the listener. */
    fun logout() {
        session.edit().remove(KEY_ACCOUNT).apply()
        listener.onLogout()
    }

    private fun guestOf(account: String) = Guest(account, Token(account), profileOf(account))

    private fun profileOf(account: String): Profile? {
        val (first, last, email) = PROFILE_FIELDS.map { session.getString("profile.$account.$it", null) }
        return if (first == null && last == null && email == null) null else Profile(first, last, email)
    }

    private fun cancelled() = OneIDError(OneIDError.USER_CANCELLED, "The login was cancelled")

    private fun notLoggedIn() = OneIDError(OneIDError.NOT_LOGGED_IN, "No account is logged in")

    companion object {
        const val PROPERTY_ACCOUNT = "oneid.account"
        const val PROPERTY_CANCEL = "oneid.cancel"
        const val PROPERTY_PROFILE = "oneid.profile"
        private val PROFILE_FIELDS = listOf("firstName", "lastName", "email")
        private const val KEY_ACCOUNT = "account"

        @Volatile
        private var instance: OneID? = null

        /** Sets the SDK up; the state callback then hears Ready. */
        @JvmStatic
        fun initialize(config: Config, listener: OneIDListener, context: Context, stateCallback: OneIDStateCallback) {
            val session = context.applicationContext.getSharedPreferences("oneid", Context.MODE_PRIVATE)
            instance = OneID(config, listener, session)
            stateCallback.stateChange(OneIDState.Ready)
        }

        /** The SDK set up by initialize. */
        @JvmStatic
        fun shared(): OneID = instance ?: throw IllegalStateException("OneID.initialize has not been called")
    }
}
