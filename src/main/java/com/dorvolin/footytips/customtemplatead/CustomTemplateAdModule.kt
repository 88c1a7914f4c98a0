/*
 * Bridges Google Mobile Ads custom-format ads to React Native. loadAd builds an AdLoader on the UI
 * thread and resolves its promise once the request is sent. The result reaches JavaScript later,
 * through device events that onAdLoaded, onAdClicked and onAdFailed emit. onAdLoaded stores the ad
 * in currentAd, which performClick and recordImpression need and destroy clears, so those calls
 * only work after a CustomTemplateAdLoaded event. fireImpressionPixel does not use the loaded ad;
 * it sends a GET on an IO coroutine.
 */
package com.dorvolin.footytips.customtemplatead

import android.util.Log

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

import kotlinx.coroutines.launch

class CustomTemplateAdModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "CustomTemplateAdModule"

    /**
     * Replaced on each loadAd call and cleared by destroy.
     */
    private var adLoader: AdLoader? = null
    /**
     * Set only by onAdLoaded and cleared by destroy; while it is null, performClick and
     * recordImpression reject with NO_AD.
     */
    private var currentAd: NativeCustomFormatAd? = null

    @ReactMethod
    fun loadAd(config: ReadableMap, promise: Promise) {
        try {
            val adUnitId = config.getString("adUnitId")
            // Uses the fixed template ID when the config has no templateId string.
            val templateId = config.getString("templateId") ?: "11841425" // Default template ID
            val targeting = config.getMap("targeting")
            val contentUrl = config.getString("contentURL")
            // Read with no fallback; if this read throws, the outer catch rejects with LOAD_ERROR.
            val excludeGamblingCategories = config.getBoolean("excludeGamblingCategories")

            // Checked before any activity or UI work, so a missing or empty ad unit rejects at
            // once with INVALID_CONFIG.
            if (adUnitId.isNullOrEmpty()) {
                promise.reject("INVALID_CONFIG", "adUnitId is required")
                return
            }

            // The loader is built with the current activity and runs on its UI thread; with no
            // activity the call rejects with NO_ACTIVITY.
            val activity = reactContext.currentActivity
            if (activity == null) {
                promise.reject("NO_ACTIVITY", "No current activity available")
                return
            }

            // Run on UI thread
            activity.runOnUiThread {
                // Anything thrown in this block happens after loadAd has returned, so the outer
                // catch never sees it, and this inner catch is what rejects the promise.
                try {
                    // Build ad loader
                    adLoader = AdLoader.Builder(activity, adUnitId)
                        .forCustomFormatAd(templateId, { ad ->
                            onAdLoaded(ad)
                        }, { ad, assetKey ->
                            onAdClicked(assetKey)
                        })
                        .withAdListener(object : AdListener() {
                            // Sends load failures to onAdFailed, which emits
                            // CustomTemplateAdFailed with the error message.
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                this@CustomTemplateAdModule.onAdFailed(error)
                            }

                            // Only logged; JavaScript hears of the loaded ad through the
                            // custom-format callback that calls onAdLoaded.
                            override fun onAdLoaded() {
                                Log.d(TAG, "Ad loader finished loading")
                            }
                        })
                        .build()

                    // Build ad manager request
                    val requestBuilder = AdManagerAdRequest.Builder()

                    // Set content URL if provided
                    if (!contentUrl.isNullOrEmpty()) {
                        requestBuilder.setContentUrl(contentUrl)
                    }

                    // Add custom targeting parameters
                    targeting?.let { target ->
                        val iterator = target.keySetIterator()
                        while (iterator.hasNextKey()) {
                            val key = iterator.nextKey()
                            val value = target.getDynamic(key)
                            // Only string and number values become targeting; every other type is
                            // skipped. Numbers go through Double.toString, so 3 becomes "3.0" and
                            // 2.5 stays "2.5".
                            val stringValue = when (value.type) {
                                ReadableType.String -> target.getString(key)
                                ReadableType.Number -> target.getDouble(key).toString()
                                else -> null
                            }
                            stringValue?.let {
                                requestBuilder.addCustomTargeting(key, it)
                            }
                        }
                    }

                    // Exclude gambling categories when requested
                    if (excludeGamblingCategories) {
                        // When the flag is true, both category names are added to the same request
                        // as exclusions; otherwise nothing is excluded.
                        requestBuilder.addCategoryExclusion("Leisure Gambling")
                        requestBuilder.addCategoryExclusion("Leisure Gambling Protection")
                    }

                    // Load the ad
                    adLoader?.loadAd(requestBuilder.build())
                    // Resolves true once the request is issued, not when an ad arrives; the
                    // outcome comes later as CustomTemplateAdLoaded or CustomTemplateAdFailed.
                    promise.resolve(true)
                } catch (e: Exception) {
                    promise.reject("LOAD_ERROR", e.message, e)
                }
            }
        } catch (e: Exception) {
            promise.reject("LOAD_ERROR", e.message, e)
        }
    }

    @ReactMethod
    fun performClick(assetKey: String, promise: Promise) {
        try {
            // Copied into a local so the null check and the later UI-thread call use the same ad
            // object.
            val ad = currentAd
            if (ad == null) {
                promise.reject("NO_AD", "No ad loaded")
                return
            }

            val activity = reactContext.currentActivity
            if (activity == null) {
                promise.reject("NO_ACTIVITY", "No current activity available")
                return
            }
            activity.runOnUiThread {
                try {
                    ad.performClick(assetKey)

                    // Emit clicked event
                    val event = Arguments.createMap().apply {
                        putString("assetKey", assetKey)
                    }
                    // Emits the same event name that onAdClicked sends from the SDK's click
                    // callback, with the asset key as its only field.
                    sendEvent("CustomTemplateAdClicked", event)
                    promise.resolve(true)
                } catch (e: Exception) {
                    promise.reject("CLICK_ERROR", e.message, e)
                }
            }
        } catch (e: Exception) {
            promise.reject("CLICK_ERROR", e.message, e)
        }
    }

    @ReactMethod
    fun recordImpression(promise: Promise) {
        try {
            val ad = currentAd
            if (ad == null) {
                promise.reject("NO_AD", "No ad loaded")
                return
            }

            val activity = reactContext.currentActivity
            if (activity == null) {
                promise.reject("NO_ACTIVITY", "No current activity available")
                return
            }
            // The promise settles only after recordImpression returns or throws on the UI thread.
            activity.runOnUiThread {
                try {
                    ad.recordImpression()
                    promise.resolve(true)
                } catch (e: Exception) {
                    promise.reject("IMPRESSION_ERROR", e.message, e)
                }
            }
        } catch (e: Exception) {
            promise.reject("IMPRESSION_ERROR", e.message, e)
        }
    }

    @ReactMethod
    fun fireImpressionPixel(url: String?, promise: Promise) {
        try {
            // A missing or empty URL is not an error: the promise resolves false and no request is
            // made.
            if (url.isNullOrEmpty()) {
                promise.resolve(false)
                return
            }

            // Strip curly braces from the URL
            val finalUrl = url.replace("{", "").replace("}", "")

            // Fire on background thread
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                try {
                    // finalUrl has every { and } removed, so "p?x={v}" is requested as "p?x=v".
                    val connection = java.net.URL(finalUrl).openConnection() as java.net.HttpURLConnection
                    connection.requestMethod = "GET"
                    // Each timeout is 5000 ms, so a stalled server holds this coroutine for at
                    // most about 5 s to connect plus 5 s to read.
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    connection.connect()
                    // Reading responseCode finishes the request; only the status is checked, and
                    // the body is never read.
                    val responseCode = connection.responseCode
                    connection.disconnect()

                    // Any 2xx code, such as 204, counts as success; any other code only logs a
                    // warning.
                    if (responseCode in 200..299) {
                        Log.d(TAG, "Impression pixel fired successfully")
                    } else {
                        Log.w(TAG, "Impression pixel returned code: $responseCode")
                    }
                } catch (e: Exception) {
                    // Failures are only logged, because the promise has already resolved by the
                    // time the request runs.
                    Log.w(TAG, "Failed to fire impression pixel: ${e.message}")
                }
            }

            // Resolves true as soon as the coroutine is launched, before the request runs, so true
            // only means a non-empty URL was sent off.
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("PIXEL_ERROR", e.message, e)
        }
    }

    @ReactMethod
    fun destroy(promise: Promise) {
        try {
            // Destroys the ad before the references are dropped; with no ad loaded, this still
            // resolves true.
            currentAd?.destroy()
            currentAd = null
            adLoader = null
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("DESTROY_ERROR", e.message, e)
        }
    }

    /**
     * Runs from the custom-format callback set up in loadAd; storing the ad here is what lets
     * performClick and recordImpression work.
     */
    private fun onAdLoaded(ad: NativeCustomFormatAd) {
        Log.d(TAG, "Custom template ad loaded")
        currentAd = ad

        // Extract ad data
        val defaultURL = ad.getText("defaultURL")?.toString()
        val customText = ad.getText("customText")?.toString()
        val impressionURL = ad.getText("impressionURL")?.toString()
        val availableKeys = ad.getAvailableAssetNames()

        // Send loaded event
        val event = Arguments.createMap().apply {
            defaultURL?.let { putString("defaultURL", it) }
            customText?.let { putString("customText", it) }
            impressionURL?.let { putString("impressionURL", it) }

            // Convert available keys
            availableKeys?.let { keys ->
                val array = Arguments.createArray()
                for (key in keys) {
                    array.pushString(key)
                }
                putArray("availableKeys", array)
            }
        }

        sendEvent("CustomTemplateAdLoaded", event)
    }

    /**
     * Called from the SDK's click callback, apart from performClick.
     */
    private fun onAdClicked(assetKey: String) {
        Log.d(TAG, "Custom template ad clicked: $assetKey")

        val event = Arguments.createMap().apply {
            putString("assetKey", assetKey)
        }
        sendEvent("CustomTemplateAdClicked", event)
    }

    private fun onAdFailed(error: LoadAdError) {
        Log.w(TAG, "Custom template ad failed to load: ${error.getMessage()}")

        val event = Arguments.createMap().apply {
            putString("message", error.getMessage())
        }
        sendEvent("CustomTemplateAdFailed", event)
    }

    /**
     * Every event goes through the device event emitter, so JavaScript listeners subscribe by
     * these event names.
     */
    private fun sendEvent(eventName: String, params: WritableMap) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    companion object {
        private const val TAG = "CustomTemplateAdModule"
    }
}
