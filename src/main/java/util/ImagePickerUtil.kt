package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/**
 * Lets a screen pick an image from the device: [register] in onCreate, [pickImage] on a tap,
 * [release] when its view goes. The picked image arrives decoded at the listener.
 */
class ImagePickerUtil @Inject constructor() {

    /** Hears the picked image, or why there is none. */
    interface ImagePickerListener {
        fun onImagePicked(bitmap: Bitmap, cacheUri: Uri)

        fun onImageError(error: Throwable)
    }

    private var launcher: ActivityResultLauncher<String>? = null
    private var listener: ImagePickerListener? = null

    /** Must run before the fragment is started (onCreate). */
    fun register(fragment: Fragment) {
        launcher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            val target = listener ?: return@registerForActivityResult
            if (uri == null) {
                return@registerForActivityResult
            }
            try {
                val bitmap = fragment.requireContext().contentResolver.openInputStream(uri).use { stream ->
                    BitmapFactory.decodeStream(stream)
                } ?: throw IllegalArgumentException("Not an image: $uri")
                target.onImagePicked(bitmap, uri)
            } catch (e: Exception) {
                target.onImageError(e)
            }
        }
    }

    fun pickImage(fragment: Fragment, listener: ImagePickerListener) {
        this.listener = listener
        val picker = launcher
        if (picker == null) {
            listener.onImageError(IllegalStateException("${fragment.javaClass.simpleName} did not register the image picker"))
        } else {
            picker.launch("image/*")
        }
    }

    /**
     * Drops the listener (the screen's view is gone). The launcher stays registered for the
     * fragment's life (it unregisters itself when the fragment is destroyed), so the screen's
     * next view can pick again.
     */
    fun release() {
        listener = null
    }

    companion object {
        /** The bitmap as JPEG bytes, as the server takes competition images. */
        fun encodeBitmap(bitmap: Bitmap): ByteArray =
            ByteArrayOutputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.toByteArray()
            }
    }
}
