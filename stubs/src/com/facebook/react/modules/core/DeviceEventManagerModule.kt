// Stand-in for com.facebook.react.modules.core.DeviceEventManagerModule (React Native, not
// served): only its JS-side event emitter interface, which modules get through
// ReactApplicationContext.getJSModule.
package com.facebook.react.modules.core

class DeviceEventManagerModule private constructor() {

    interface RCTDeviceEventEmitter {
        fun emit(eventName: String, data: Any?)
    }
}
