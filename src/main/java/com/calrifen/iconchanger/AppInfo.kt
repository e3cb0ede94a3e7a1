/*
 * Holds one launchable app's display label, package name and icon.
 */
package com.calrifen.iconchanger

import android.graphics.drawable.Drawable

data class AppInfo(val label: String, val packageName: String, val icon: Drawable)
