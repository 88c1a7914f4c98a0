// Stand-in for React Native's defaults (com.facebook.react.defaults, not served): the host with
// the architecture flags, the one ReactHost per process, and the new-architecture entry point,
// which needs SoLoader initialised first and has no native libraries to load here.
package com.facebook.react.defaults

import android.app.Application
import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.soloader.SoLoader

abstract class DefaultReactNativeHost(application: Application) : ReactNativeHost(application) {
    protected abstract val isNewArchEnabled: Boolean
    protected abstract val isHermesEnabled: Boolean
}

object DefaultReactHost {
    private var reactHost: ReactHost? = null

    @JvmStatic
    @Synchronized
    fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
        reactHost ?: ReactHost(context, reactNativeHost).also { reactHost = it }
}

object DefaultNewArchitectureEntryPoint {
    @JvmStatic
    fun load() {
        check(SoLoader.isInitialized()) { "SoLoader.init must be called before load()" }
    }
}
