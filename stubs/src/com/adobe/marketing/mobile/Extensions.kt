// Stand-ins for Adobe's mobile extensions (com.adobe.marketing.mobile Analytics, Identity,
// Lifecycle, Signal; not served): each is only the EXTENSION class handed to
// MobileCore.registerExtensions.
package com.adobe.marketing.mobile

class Analytics private constructor() : Extension() {
    companion object {
        @JvmField
        val EXTENSION: Class<out Extension> = Analytics::class.java
    }
}

class Identity private constructor() : Extension() {
    companion object {
        @JvmField
        val EXTENSION: Class<out Extension> = Identity::class.java
    }
}

class Lifecycle private constructor() : Extension() {
    companion object {
        @JvmField
        val EXTENSION: Class<out Extension> = Lifecycle::class.java
    }
}

class Signal private constructor() : Extension() {
    companion object {
        @JvmField
        val EXTENSION: Class<out Extension> = Signal::class.java
    }
}
