/*
 * Callable that stores each new name it receives in shared Compose state.
 */
package com.calrifen.iconchanger

import android.util.Log
import androidx.compose.runtime.MutableState

class AppNameUpdater(private val appName: MutableState<String>)  : (String) -> Unit {

    override fun invoke(newAppName: String) {
        appName.value = newAppName

        // Logs the value read back from the state right after the write.
        Log.e("de", appName.value)

    }
}
