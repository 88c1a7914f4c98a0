// Stand-in for React Native's bridge context and module base (com.facebook.react.bridge; the
// react-android AAR is not served). There is no JavaScript side here: a JS module got with
// getJSModule logs each call to logcat, tag "ReactNativeJS", instead of sending it to JS.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import java.lang.reflect.Proxy

/** The app's context as the native modules see it, with the activity in front. */
class ReactApplicationContext(base: Context) : ContextWrapper(base) {

    var currentActivity: Activity? = null

    fun <T> getJSModule(moduleInterface: Class<T>): T {
        val name = moduleInterface.simpleName
        val proxy = Proxy.newProxyInstance(moduleInterface.classLoader, arrayOf(moduleInterface)) { self, method, args ->
            when (method.name) {
                "toString" -> "JS module $name"
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                else -> {
                    Log.i("ReactNativeJS", "$name.${method.name}(${args?.joinToString() ?: ""})")
                    null
                }
            }
        }
        return moduleInterface.cast(proxy)!!
    }
}

/** A module JS looks up by its name. */
interface NativeModule {
    fun getName(): String
}

abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) : NativeModule

/** Marks the module methods JS may call. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod
