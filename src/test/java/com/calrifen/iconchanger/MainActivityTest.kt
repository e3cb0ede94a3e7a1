/*
 * Robolectric UI tests for MainActivity. Before launch, two fake launcher activities, Alpha and
 * Beta, are registered in the shadow package manager. The pick helper captures the intent a picker
 * button started and answers it with a result that points at a 7×5 PNG. The pinned helper presses
 * the shortcut button and reads back the one pinned shortcut. Bitmap widths show whether the
 * shortcut got the picked image or the app's own icon.
 */
package com.calrifen.iconchanger

import android.app.Activity
import android.content.*
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.graphics.drawable.toBitmap
import androidx.test.core.app.*
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var activity: MainActivity

    @Before fun start() {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager)
        for (label in listOf("Alpha", "Beta")) {
            val app = ComponentName(label, "Main")
            // This must happen before launch, because onCreate queries the package manager only
            // once.
            pm.addActivityIfNotPresent(app).nonLocalizedLabel = label
            pm.addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
    }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * Returns the started picker intent so that tests can check its action or extras.
     */
    private fun pick(button: String, resultCode: Int): Intent {
        click("Alpha")
        click(button)
        val file = File(activity.cacheDir, "icon.png")
        // The width of 7 is what the assertions look for to recognise the picked image.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        // Delivers the result to the activity's result launcher, which decodes the file as if the
        // picker had returned it.
        return shadowOf(activity).nextStartedActivityForResult.intent
            .also { shadowOf(activity).receiveResult(it, resultCode, Intent().setData(Uri.fromFile(file))) }
    }

    private fun pinned() = rule.onNodeWithContentDescription("Create Shortcut").performClick()
        .let { activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single() }

    private fun iconWidth() = pinned().icon!!.bitmap.width

    /**
     * Gives the expected width when the shortcut keeps the app's own icon.
     */
    private fun ownIconWidth() = activity.packageManager.getActivityIcon(ComponentName("Alpha", "Main")).toBitmap().width

    @Test fun listsInstalledApps() {
        rule.onNodeWithText("Alpha").assertExists()
        rule.onNodeWithText("Beta").assertExists()
    }

    @Test fun opensAppAndGoesBack() {
        click("Alpha")
        rule.onNodeWithText("Gallery").assertExists()
        rule.onNodeWithContentDescription("arrow back").performClick()
        rule.onNodeWithText("Beta").assertExists()
    }

    @Test fun renamesAndPinsShortcut() {
        click("Alpha")
        rule.onNode(hasSetTextAction()).performTextReplacement("Renamed")
        val shortcut = pinned()
        assertEquals("Renamed", shortcut.shortLabel)
        // The package is "Alpha" because each fake component's package name equals its label.
        assertEquals("Alpha", shortcut.intent!!.`package`)
        assertEquals(ownIconWidth(), shortcut.icon!!.bitmap.width)
    }

    @Test fun galleryImageBecomesIcon() {
        val types = pick("Gallery", Activity.RESULT_OK).getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!
        // The comparison is order-sensitive, so the MIME types must be supplied in exactly this
        // order.
        assertEquals(listOf("image/png", "image/jpg", "image/jpeg"), types.toList())
        assertEquals(7, iconWidth())
    }

    @Test fun cameraImageBecomesIcon() {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick("Camera", Activity.RESULT_OK).action)
        assertEquals(7, iconWidth())
    }

    @Test fun cancelledPickKeepsIcon() {
        pick("Gallery", Activity.RESULT_CANCELED)
        // A cancelled result must leave the app's own icon on the shortcut.
        assertEquals(ownIconWidth(), iconWidth())
    }
}
