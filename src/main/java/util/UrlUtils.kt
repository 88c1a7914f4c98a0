package util

/** Query helpers for the links the app opens. */
object UrlUtils {
    /** The url with the parameter ("key=value") added to its query: after "?", or "&" when it has one. */
    @JvmStatic
    fun addParameter(url: String, parameter: String): String =
        url + (if (url.contains('?')) "&" else "?") + parameter
}
