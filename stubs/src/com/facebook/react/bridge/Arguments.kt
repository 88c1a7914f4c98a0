// Stand-in for React Native's argument maps and arrays (com.facebook.react.bridge, not served):
// ReadableMap/WritableMap and WritableArray backed by a HashMap and an ArrayList, made by
// Arguments, with the put members the README's React Native example (start/ReactModulesRun)
// uses to hand the modules JS values, as the bridge does. Numbers are kept as Double, as JS has them.
package com.facebook.react.bridge

enum class ReadableType { Null, Boolean, Number, String, Map, Array }

/** One value of a map, whatever its type. */
interface Dynamic {
    val type: ReadableType
}

interface ReadableMapKeySetIterator {
    fun hasNextKey(): Boolean
    fun nextKey(): String
}

interface ReadableMap {
    fun keySetIterator(): ReadableMapKeySetIterator
    fun getDynamic(name: String): Dynamic
    fun getType(name: String): ReadableType
    /** Null when the key is absent or null. */
    fun getString(name: String): String?
    fun getMap(name: String): ReadableMap?
    /** Throws NoSuchElementException when the key is absent. */
    fun getBoolean(name: String): Boolean
    fun getDouble(name: String): Double
}

interface WritableMap : ReadableMap {
    fun putString(key: String, value: String?)
    fun putBoolean(key: String, value: Boolean)
    fun putDouble(key: String, value: Double)
    fun putMap(key: String, value: ReadableMap?)
    fun putArray(key: String, value: WritableArray?)
}

interface WritableArray {
    fun pushString(value: String?)
}

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = HashWritableMap()

    @JvmStatic
    fun createArray(): WritableArray = ListWritableArray()

    private fun typeOf(value: Any?): ReadableType = when (value) {
        null -> ReadableType.Null
        is Boolean -> ReadableType.Boolean
        is Double -> ReadableType.Number
        is String -> ReadableType.String
        is ReadableMap -> ReadableType.Map
        else -> ReadableType.Array
    }

    private class HashWritableMap : WritableMap {
        private val values = HashMap<String, Any?>()

        private fun present(name: String): Any =
            values[name] ?: throw NoSuchElementException("No value for key $name")

        override fun keySetIterator(): ReadableMapKeySetIterator {
            val keys = ArrayList(values.keys).iterator()
            return object : ReadableMapKeySetIterator {
                override fun hasNextKey() = keys.hasNext()
                override fun nextKey() = keys.next()
            }
        }

        override fun getDynamic(name: String): Dynamic {
            val type = typeOf(values[name])
            return object : Dynamic {
                override val type = type
            }
        }

        override fun getType(name: String) = typeOf(values[name])
        override fun getString(name: String) = values[name] as String?
        override fun getMap(name: String) = values[name] as ReadableMap?
        override fun getBoolean(name: String) = present(name) as Boolean
        override fun getDouble(name: String) = present(name) as Double

        override fun putString(key: String, value: String?) { values[key] = value }
        override fun putBoolean(key: String, value: Boolean) { values[key] = value }
        override fun putDouble(key: String, value: Double) { values[key] = value }
        override fun putMap(key: String, value: ReadableMap?) { values[key] = value }
        override fun putArray(key: String, value: WritableArray?) { values[key] = value }

        override fun toString() = values.toString()
    }

    private class ListWritableArray : WritableArray {
        private val values = ArrayList<Any?>()

        override fun pushString(value: String?) { values.add(value) }

        override fun toString() = values.toString()
    }
}
