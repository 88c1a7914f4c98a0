package com.dorvolin.footytips.adobeanalytics

import android.app.Application
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import android.util.Log

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType

class AdobeAnalyticsModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    private fun readableMapToStringMap(map: ReadableMap): Map<String, String> {
        val result = mutableMapOf<String, String>()
        val iterator = map.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            // String values are read with getString. Keys holding other types, or for which it
            // returns null, are left out of the result.
            if (map.getType(key) == ReadableType.String) map.getString(key)?.let { result[key] = it }
        }
        return result
    }

    override fun getName(): String = "AdobeAnalyticsModule"

    @ReactMethod
    fun initialize(appId: String) {
        if (isInitialized) {
            Log.d(TAG, "Already initialized, skipping")
            return
        }

        // Get the Application instance from ReactContext
        val application = reactContext.applicationContext as? Application
            ?: run {
                Log.e(TAG, "Could not get Application instance")
                return
            }

        // Configure for debugging
        MobileCore.setApplication(application)
        MobileCore.setLogLevel(LoggingMode.DEBUG)

        // Register extensions
        MobileCore.registerExtensions(
            listOf(
                Analytics.EXTENSION,
                Identity.EXTENSION,
                Lifecycle.EXTENSION,
                Signal.EXTENSION
            )
        ) { _ ->
            // Set app ID from parameter
            MobileCore.configureWithAppID(appId)

            MobileCore.lifecycleStart(null)

            Log.d(TAG, "AEP SDK initialized with appId: $appId")
        }

        // Set as soon as registerExtensions() returns, without waiting for the callback to run, so a repeat call
        // made before that callback still skips.
        isInitialized = true
    }

    @ReactMethod
    fun trackAction(action: String, data: ReadableMap) {
        MobileCore.trackAction(action, readableMapToStringMap(data))
        Log.d(TAG, "trackAction: $action")
    }

    @ReactMethod
    fun trackState(state: String, data: ReadableMap) {
        MobileCore.trackState(state, readableMapToStringMap(data))
        Log.d(TAG, "trackState: $state")
    }

    companion object {
        private const val TAG = "AdobeAnalyticsModule"
        /**
         * Lives in the companion object, so the flag is shared by every instance of this module
         * for the whole process and is never reset.
         */
        private var isInitialized = false
    }
}
