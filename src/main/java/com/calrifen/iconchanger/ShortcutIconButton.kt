/*
 * Row-scoped icon button that asks the caller to create a shortcut for an app, passing the app, an
 * icon image and a label read from shared state.
 */
package com.calrifen.iconchanger

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

@Composable
fun RowScope.ShortcutIconButton(
    onCreateShortcut: (AppInfo, ImageBitmap, String) -> Unit,
    app: AppInfo,
    selectedImageBitmap: MutableState<ImageBitmap?>,
    appName: MutableState<String>
) {
    IconButton(
        onClick = {
            onCreateShortcut(
                app,
                selectedImageBitmap.value ?: app.icon.toBitmap().asImageBitmap(),
                appName.value
            )
        }
    ) {
        Icon(
            imageVector = Icons.Default.AddCircle,
            contentDescription = "Create Shortcut"
        )
    }
}
