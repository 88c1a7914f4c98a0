// Stand-in for com.disney.id.android.OneIDError (the OneID sign-in SDK, not served): why a OneID
// call failed, as a code the app compares (USER_CANCELLED, NOT_LOGGED_IN, ...) and a message.
package com.disney.id.android

data class OneIDError(
    val code: String,
    val message: String?,
    val throwable: Throwable? = null
) {
    companion object {
        const val USER_CANCELLED = "USER_CANCELLED"
        const val NOT_LOGGED_IN = "NOT_LOGGED_IN"
    }
}
