// Stand-in for com.facebook.react.bridge.Promise (React Native, not served): the answer a module
// method gives JS. It keeps the first outcome, resolved value or rejection, for whoever reads it;
// a second settle is logged and ignored.
package com.facebook.react.bridge

import android.util.Log

open class Promise {

    var isSettled = false
        private set
    var value: Any? = null
        private set
    var code: String? = null
        private set
    var message: String? = null
        private set
    var throwable: Throwable? = null
        private set

    open fun resolve(value: Any?) {
        if (settle("resolve")) {
            this.value = value
        }
    }

    open fun reject(code: String, message: String?) = reject(code, message, null)

    open fun reject(code: String, throwable: Throwable?) = reject(code, throwable?.message, throwable)

    open fun reject(code: String, message: String?, throwable: Throwable?) {
        if (settle("reject $code")) {
            this.code = code
            this.message = message
            this.throwable = throwable
        }
    }

    private fun settle(what: String): Boolean {
        if (isSettled) {
            Log.w("Promise", "Ignored $what: the promise was already settled")
            return false
        }
        isSettled = true
        return true
    }
}
