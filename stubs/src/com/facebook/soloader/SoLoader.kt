// Stand-in for com.facebook.soloader.SoLoader (the native library loader React Native uses; not
// served with it): init records the app context; there are no native libraries to load.
package com.facebook.soloader

import android.content.Context

object SoLoader {
    private var context: Context? = null

    @JvmStatic
    @Synchronized
    fun init(context: Context, soMapping: Any) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    @Synchronized
    fun isInitialized(): Boolean = context != null
}
