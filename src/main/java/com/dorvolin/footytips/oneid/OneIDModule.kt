/*
 * Bridges the OneID identity library into React Native. Each @ReactMethod starts one OneID
 * operation and settles the Promise it receives from that operation's callback, and many outcomes
 * are also broadcast as named events through the device event emitter. initialize builds the
 * configuration and registers the two inner listeners, which turn logout, token refresh and state
 * changes into events that JavaScript did not request. The launch methods and getGuest take the
 * current Activity and reject with NO_ACTIVITY when none exists. Guests reach JavaScript as Gson
 * JSON strings.
 */
package com.dorvolin.footytips.oneid

import android.util.Log
import com.disney.id.android.Config
import com.disney.id.android.Guest
import com.disney.id.android.GuestCallbackData
import com.disney.id.android.OneID
import com.disney.id.android.OneIDCallback
import com.disney.id.android.OneIDListener
import com.disney.id.android.OneIDState
import com.disney.id.android.OneIDStateCallback
import com.disney.id.android.UpdateProfileCallbackData
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.Gson

class OneIDModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    private val gson = Gson()
    private var oneIDListener: OneIDEventListener? = null
    private var oneIDStateListener: OneIDStateChangeListener? = null

    /**
     * A null guest yields an empty string, not null.
     */
    private fun guestToJson(guest: Guest?): String = guest?.let { gson.toJson(guest) } ?: ""

    override fun getName(): String {
        return "OneIDModule"
    }

    /**
     * JavaScript subscribers receive the event by name; params is null for events that carry no
     * payload.
     */
    private fun sendEvent(eventName: String, params: WritableMap?) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    @ReactMethod
    fun initialize(promise: Promise) {
        // Every setting is fixed here, so JavaScript cannot choose the environment, client, locale
        // or log level.
        val config = Config(
            environment = OneID.Environment.PROD,
            clientId = "ESPN-FOOTYTIPS.AND",
            locale = "en-US",
            logLevel = OneID.LogLevel.DEBUG
        )

        // Create event listeners
        oneIDListener = OneIDEventListener()
        // Both listeners are assigned just before the call, so the !! below cannot fail. They are
        // inner classes so that they can reach sendEvent on this module.
        oneIDStateListener = OneIDStateChangeListener()

        try {
            OneID.initialize(
                config,
                oneIDListener!!,
                reactContext.applicationContext,
                stateCallback = oneIDStateListener!!
            )
            // Resolving only means initialize returned without throwing. The separate
            // OneIDInitialized event marks the point at which the state becomes Ready.
            promise.resolve(true)
        } catch (e: Exception) {
            Log.d("OneIDModule", "OneID Initialize Error callback: $e")

            promise.reject("INITIALIZE_ERROR", e)
        }
    }

    // Define an inner class to handle state changes
    inner class OneIDStateChangeListener : OneIDStateCallback {
        /**
         * Each state change is forwarded as OneIDStateChange carrying the enum constant's name.
         * For example, Ready sends {state: "Ready"} and then also sends OneIDInitialized.
         */
        override fun stateChange(state: OneIDState) {
            val stateName = state.name
            Log.d("OneIDStateListener", "State changed to: $stateName")

            // Forward state change to React Native
            val params = Arguments.createMap().apply {
                putString("state", stateName)
            }
            sendEvent("OneIDStateChange", params)

            // Once OneID is Ready, notify that initialization has finished
            if (state == OneIDState.Ready) {
                sendEvent("OneIDInitialized", null)
            }
        }
    }

    /**
     * Maps the library's session callbacks to events without a payload, so JavaScript can react to
     * logouts and token refreshes it did not start.
     */
    inner class OneIDEventListener : OneIDListener {
        override fun onLogout() {
            Log.d("OneIDModule", "OneID On Logout callback")

            sendEvent("OneIDLogout", null)
        }

        override fun onTokenRefreshFailure() {
            Log.d("OneIDModule", "OneID Token Refresh Failure callback")

            sendEvent("OneIDTokenRefreshFailure", null)
        }

        override fun onTokenRefreshSuccess() {
            Log.d("OneIDModule", "OneID Token Refresh Success callback")

            sendEvent("OneIDTokenRefreshSuccess", null)
        }
    }

    @ReactMethod
    fun launchIdentityFlow(flowId: String?, promise: Promise) {
        // Each outcome both emits an event and settles the promise. On failure, the event's error
        // field and the rejection share the same text.
        val callback = object : OneIDCallback<GuestCallbackData> {
            override fun onSuccess(data: GuestCallbackData) {
                sendEvent("OneIDIdentityFlowSuccess", null)

                promise.resolve(true)
            }

            override fun onFailure(data: GuestCallbackData) {
                // The callback data is embedded through its string form.
                val error = "Identity flow failed: $data"
                val params = Arguments.createMap().apply {
                    putString("error", error)
                }
                sendEvent("OneIDIdentityFlowFailure", params)
                promise.reject("IDENTITY_FLOW_FAILED", error)
            }
        }

        val activity = reactContext.currentActivity
        if (activity != null) {
            // flowId may be null and is passed through unchanged.
            OneID.shared().launchIdentityFlow(activity, flowId, callback, null)
        } else {
            val error = "No current activity available"
            val params = Arguments.createMap().apply {
                putString("error", error)
            }
            sendEvent("OneIDIdentityFlowFailure", params)
            promise.reject("NO_ACTIVITY", error)
        }
    }

    @ReactMethod
    fun isLoggedIn(promise: Promise) {
        try {
            val isLoggedIn = OneID.shared().isLoggedIn()

            promise.resolve(isLoggedIn)
        } catch (e: Exception) {
            Log.d("OneIDModule", "OneID Is Logged In Error callback: $e")

            promise.reject("IS_LOGGED_IN_ERROR", e)
        }
    }

    @ReactMethod
    fun launchLogin(promise: Promise) {
        val callback = object : OneIDCallback<GuestCallbackData> {
            override fun onSuccess(data: GuestCallbackData) {
                sendEvent("OneIDLoginSuccess", null)
                promise.resolve(true)
            }

            override fun onFailure(data: GuestCallbackData) {
                val error = "Login failed: $data"
                val params = Arguments.createMap().apply {
                    putString("error", error)
                }
                sendEvent("OneIDLoginFailure", params)
                // The rejection message differs from the event text: it begins with "OneID login
                // failed" while the event says "Login failed".
                promise.reject("LOGIN_FAILED", "OneID login failed: $data")
            }
        }

        val activity = reactContext.currentActivity
        if (activity != null) {
            OneID.shared().launchLogin(activity, callback, null)
        } else {
            val error = "No current activity available"
            val params = Arguments.createMap().apply {
                putString("error", error)
            }
            sendEvent("OneIDLoginFailure", params)
            promise.reject("NO_ACTIVITY", error)
        }
    }

    @ReactMethod
    fun launchProfile(promise: Promise) {
        val callback = object : OneIDCallback<UpdateProfileCallbackData> {
            override fun onSuccess(data: UpdateProfileCallbackData) {
                // guestJson is null only when data.guest is null.
                val guestJson = data.guest?.let { guest ->
                    guestToJson(guest)
                }

                if (guestJson != null) {
                    sendEvent("OneIDProfileSuccess", null)
                    promise.resolve(guestJson)
                } else {
                    val error = "OneID returned null guest"
                    val params = Arguments.createMap().apply {
                        putString("error", error)
                    }
                    sendEvent("OneIDProfileFailure", params)
                    promise.reject("NO_GUEST", error)
                }
            }

            override fun onFailure(data: UpdateProfileCallbackData) {
                Log.d("OneIDModule", "Profile update failed: $data")
                // Unlike the other failure handlers, the message uses data.error rather than the
                // whole callback data.
                val errorMessage = "Profile update failed: ${data.error}"

                val params = Arguments.createMap().apply {
                    putString("error", errorMessage)
                }
                sendEvent("OneIDProfileFailure", params)
                promise.reject("PROFILE_UPDATE_FAILED", errorMessage)
            }
        }

        val activity = reactContext.currentActivity
        if (activity != null) {
            OneID.shared().launchProfile(activity, callback)
        } else {
            val error = "No current activity available"
            val params = Arguments.createMap().apply {
                putString("error", error)
            }
            sendEvent("OneIDProfileFailure", params)
            promise.reject("NO_ACTIVITY", error)
        }
    }

    @ReactMethod
    fun logout(promise: Promise) {
        // The promise does not wait for any callback. The listener's onLogout is what emits
        // OneIDLogout.
        OneID.shared().logout()
        promise.resolve(true)
    }

    @ReactMethod
    fun getGuest(promise: Promise) {
        val callback = object : OneIDCallback<GuestCallbackData> {
            override fun onSuccess(data: GuestCallbackData) {
                // promise.resolve returns Unit, which is not null, so the elvis branch rejects
                // only when data.guest is null.
                data.guest?.let { guest ->
                    val guestJson = guestToJson(guest)

                    promise.resolve(guestJson)
                } ?: promise.reject("NO_GUEST", "No guest data available")
            }

            override fun onFailure(data: GuestCallbackData) {
                val code = data.error?.code
                val message = data.error?.message
                val throwMessage = data.error?.throwable?.localizedMessage

                // String templates print missing parts as "null"; for example, a null error gives
                // "CODE: null".
                promise.reject("GET_GUEST_FAILED", "Error getGuest\nCODE: ${code} \nMESSAGE: ${message} \nTHROW: ${throwMessage}")
            }
        }

        // Unlike the launch methods, this method emits no event on any path.
        val activity = reactContext.currentActivity
        if (activity != null) {
            OneID.shared().getGuest(activity, callback)
        } else {
            promise.reject("NO_ACTIVITY", "No current activity available")
        }
    }

    @ReactMethod
    fun getToken(promise: Promise) {
        // TokenCallback settles the promise, and token requests emit no events.
        val callback = TokenCallback(promise)
        OneID.shared().getToken(callback)
    }
}
