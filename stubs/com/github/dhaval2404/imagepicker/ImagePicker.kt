// Stand-in for the ImagePicker library, which no registry serves: asks the device's camera or gallery app.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

object ImagePicker {
    fun with(activity: Activity) = Builder()

    class Builder {
        private var intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

        fun cameraOnly() = apply { intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE) }
        fun galleryOnly() = this
        fun crop() = apply { intent.putExtra("crop", true) }
        fun galleryMimeTypes(mimeTypes: Array<String>) = apply { intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes) }
        fun createIntent(onResult: (Intent) -> Unit) = onResult(intent)
    }
}
