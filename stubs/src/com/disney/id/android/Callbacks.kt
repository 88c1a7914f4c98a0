// Stand-in for the OneID sign-in SDK's callback types (com.disney.id.android, not served):
// the per-call callback, the session listener, the SDK state and its callback.
package com.disney.id.android

/** Answers one OneID call: onSuccess or onFailure, once. */
interface OneIDCallback<T> {
    fun onSuccess(data: T)
    fun onFailure(data: T)
}

/** Session events after initialisation. */
interface OneIDListener {
    fun onLogout()
    fun onTokenRefreshFailure()
    fun onTokenRefreshSuccess()
}

/** The SDK's state; it is Ready once initialised. */
enum class OneIDState {
    Ready
}

interface OneIDStateCallback {
    fun stateChange(state: OneIDState)
}
