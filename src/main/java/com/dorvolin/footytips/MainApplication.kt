/*
 * Sets up the React Native host and starts native services when the app process starts. The host
 * adds three packages to the autolinked list and loads the JavaScript entry module "index". It
 * turns developer support off and the new architecture and Hermes on. onCreate initializes
 * SoLoader first, then configures Braze, then calls load() for the new-architecture entry point.
 */
package com.dorvolin.footytips

import android.app.Application
import android.util.Log

import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.load
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

import u3.b_2

import v3.f_2

import w3.a_2

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> =
            PackageList(this).packages.apply {
              add(a_2())
              add(f_2())
              add(b_2())
            }

        override fun getJSMainModuleName(): String = "index"
        override fun getUseDeveloperSupport(): Boolean = false
        override val isNewArchEnabled: Boolean = true
        override val isHermesEnabled: Boolean = true
      }

  /**
   * The getter passes the host above to getDefaultReactHost, so the packages and flags set there
   * also govern this host.
   */
  override val reactHost: ReactHost
    get() = getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    SoLoader.init(this, OpenSourceMergedSoMapping)

    configureBraze()

    load()
  }

  private fun configureBraze() {
    // The builder is built with no options set.
    val brazeConfig = BrazeConfig.Builder().build()
    Braze.configure(this, brazeConfig)

    // Registered on the application, so Braze gets lifecycle callbacks for every activity the app
    // opens after onCreate.
    registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

    Log.d("BrazeConfig", "Braze configured for flavor: prod")
  }
}
