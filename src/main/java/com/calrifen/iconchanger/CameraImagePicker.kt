/*
 * Callable that builds a camera-only, cropping image-picker intent and hands it to the supplied
 * result launcher, whose callback then receives the picked image.
 */
package com.calrifen.iconchanger

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.github.dhaval2404.imagepicker.ImagePicker

class CameraImagePicker(
    private val context: Context,
    private val imagePickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {

    override fun invoke() {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        ImagePicker.with(context as Activity)
            .cameraOnly()
            .crop()
            .createIntent { intent ->
                imagePickerLauncher.launch(intent)
            }
    }
}
