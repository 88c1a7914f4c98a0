/*
 * Settles a React Native promise from a OneID token request. It resolves with the access-token
 * string, rejects with NO_TOKEN when the token or its access token is missing, and rejects with
 * GET_TOKEN_FAILED on failure.
 */
package com.dorvolin.footytips.oneid

import com.disney.id.android.OneIDCallback
import com.disney.id.android.TokenCallbackData
import com.facebook.react.bridge.Promise

class TokenCallback(private val promise: Promise) : OneIDCallback<TokenCallbackData> {
   override fun onSuccess(data: TokenCallbackData) {
       data.token?.accessToken?.let { accessToken ->
           promise.resolve(accessToken)
       } ?: promise.reject("NO_TOKEN", "OneID returned null access token")
   }

   override fun onFailure(data: TokenCallbackData) {
       // A missing error still rejects, with a fixed message.
       data.error?.let { error ->
           promise.reject("GET_TOKEN_FAILED", "OneID getToken Error: " + error)
       } ?: (promise.reject("GET_TOKEN_FAILED", "OneID returned null error"))
   }
}
