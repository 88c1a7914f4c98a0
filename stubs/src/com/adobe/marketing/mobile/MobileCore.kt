// Stand-in for Adobe's mobile core (com.adobe.marketing.mobile.MobileCore and the types its
// callers pass; not served by any registry). There is no Adobe service to send to: the core keeps
// its settings and registered extensions, and logs each tracked action and state to logcat,
// tag "AdobeMobileCore".
package com.adobe.marketing.mobile

import android.app.Application
import android.util.Log

enum class LoggingMode { DEBUG }

/** A feature registered with the core (Analytics, Identity, Lifecycle, Signal). */
abstract class Extension

fun interface AdobeCallback<T> {
    fun call(value: T)
}

object MobileCore {
    private const val TAG = "AdobeMobileCore"

    private var application: Application? = null
    private var logLevel: LoggingMode? = null
    private var appId: String? = null
    private val extensions = LinkedHashSet<Class<out Extension>>()

    @JvmStatic
    fun setApplication(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setLogLevel(mode: LoggingMode) {
        logLevel = mode
    }

    /** Registers the extensions, then calls back once they are in. */
    @JvmStatic
    fun registerExtensions(extensions: List<Class<out Extension>>, completion: AdobeCallback<Any?>?) {
        checkNotNull(application) { "MobileCore.setApplication must be called first" }
        this.extensions.addAll(extensions)
        Log.d(TAG, "registered ${extensions.map { it.simpleName }}")
        completion?.call(null)
    }

    @JvmStatic
    fun configureWithAppID(appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun lifecycleStart(additionalContextData: Map<String, String>?) {
        Log.i(TAG, "lifecycleStart appId=$appId ${additionalContextData ?: emptyMap<String, String>()}")
    }

    @JvmStatic
    fun trackAction(action: String, contextData: Map<String, String>?) {
        Log.i(TAG, "trackAction $action ${contextData ?: emptyMap<String, String>()}")
    }

    @JvmStatic
    fun trackState(state: String, contextData: Map<String, String>?) {
        Log.i(TAG, "trackState $state ${contextData ?: emptyMap<String, String>()}")
    }
}
