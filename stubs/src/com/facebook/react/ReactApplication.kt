// Stand-in for React Native's application-level types (com.facebook.react; the react-android AAR
// is not served): the app's hosts and the packages of native modules. There is no JS bundle or
// native runtime here, and no autolinked packages.
package com.facebook.react

import android.app.Application
import android.content.Context
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost
}

/** A set of native modules the app hands to React Native. */
interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}

/** Says what React Native runs for the application: which packages, which JS entry module. */
abstract class ReactNativeHost(val application: Application) {
    abstract fun getPackages(): List<ReactPackage>
    abstract fun getJSMainModuleName(): String
    abstract fun getUseDeveloperSupport(): Boolean
}

/** The running React Native instance of a ReactNativeHost. */
class ReactHost(val context: Context, val reactNativeHost: ReactNativeHost)

/** The autolinked packages: none, as no JS dependencies are installed here. */
class PackageList(private val reactNativeHost: ReactNativeHost) {
    val packages: ArrayList<ReactPackage>
        get() = ArrayList()
}
