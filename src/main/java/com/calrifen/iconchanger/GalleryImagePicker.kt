/*
 * Callable that builds a gallery-only, cropping image-picker intent limited to PNG and JPEG files
 * and launches it through the supplied result launcher.
 */
package com.calrifen.iconchanger

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.github.dhaval2404.imagepicker.ImagePicker

class GalleryImagePicker(
    private val context: Context,
    private val imagePickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {

    override fun invoke() {
        // Requires an Activity context; any other Context makes this cast throw
        // ClassCastException.
        ImagePicker.with(context as Activity)
            .galleryOnly()
            .crop()
            .galleryMimeTypes( //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .createIntent { intent ->
                imagePickerLauncher.launch(intent)
            }
    }
}
