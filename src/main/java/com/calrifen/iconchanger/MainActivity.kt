/*
 * Lists the device's launcher apps and lets the user give one a new name and image, then asks the
 * launcher to pin a shortcut that opens that app. The list is built once in onCreate. The "apps"
 * route shows it, and tapping a row navigates to "edit/{index}", where index is the row's position
 * in the list. EditScreen keeps the edited name and the picked image as remembered state. Gallery
 * and camera picks share one result launcher, whose callback decodes the returned URI. The
 * shortcut button receives createShortcut as a function reference.
 */
package com.calrifen.iconchanger

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.*
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.*
import androidx.core.graphics.drawable.*
import androidx.navigation.NavController
import androidx.navigation.compose.*

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is queried only once, so apps installed later are not shown. Its order is what
        // the route index points into, so the list must stay the same while navigating.
        val apps = packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .map { AppInfo(it.loadLabel(packageManager).toString(), it.activityInfo.packageName, it.loadIcon(packageManager)) }
        setContent {
            val navController = rememberNavController()
            NavHost(navController, "apps") {
                composable("apps") {
                    LazyColumn {
                        // itemsIndexed supplies the position that becomes the route argument, for
                        // example the second row navigates to "edit/1".
                        itemsIndexed(apps) { index, app ->
                            Row(Modifier.clickable { navController.navigate("edit/$index") }) {
                                Image(app.icon.toBitmap().asImageBitmap(), null, Modifier.size(48.dp))
                                Text(app.label)
                            }
                        }
                    }
                }
                // The argument arrives as a string and is parsed back, so "edit/1" selects
                // apps[1]. The !! throws if the argument is absent.
                composable("edit/{index}") { EditScreen(apps[it.arguments!!.getString("index")!!.toInt()], navController) }
            }
        }
    }

    @Composable
    private fun EditScreen(app: AppInfo, navController: NavController) {
        // The state lives as long as this destination's composition, so going back and reopening
        // starts again from the app's label.
        val appName = remember { mutableStateOf(app.label) }
        val selectedImageBitmap = remember { mutableStateOf<ImageBitmap?>(null) }
        // The app icon is converted once rather than on every recomposition.
        val icon = remember { app.icon.toBitmap().asImageBitmap() }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled pick or a result without a URI leaves any earlier selection in place.
            if (result.resultCode == RESULT_OK && uri != null)
                contentResolver.openInputStream(uri)?.use { selectedImageBitmap.value = BitmapFactory.decodeStream(it).asImageBitmap() }
        }
        Column {
            Image(selectedImageBitmap.value ?: icon, null, Modifier.size(96.dp))
            TextField(appName.value, AppNameUpdater(appName))
            // Both pickers start activities through the same launcher, so either result goes
            // through the callback above.
            Button(GalleryImagePicker(this@MainActivity, launcher)) { Text("Gallery") }
            Button(CameraImagePicker(this@MainActivity, launcher)) { Text("Camera") }
            Row {
                BackIconButton(navController)
                ShortcutIconButton(::createShortcut, app, selectedImageBitmap, appName)
            }
        }
    }

    // The ID is the package name followed by the chosen name, for example "Alpha" + "Renamed"
    // gives "AlphaRenamed". Pinning the same app twice with the same name therefore uses the same
    // ID.
    private fun createShortcut(app: AppInfo, icon: ImageBitmap, name: String) {
        val shortcut = ShortcutInfoCompat.Builder(this, app.packageName + name).setShortLabel(name)
            .setIcon(IconCompat.createWithBitmap(icon.asAndroidBitmap()))
            .setIntent(packageManager.getLaunchIntentForPackage(app.packageName)!!).build()
        // With a null callback the app is not told whether the launcher accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(this, shortcut, null)
    }
}
