/*
 * Composable back button that pops the current destination off the navigation back stack when
 * tapped.
 */
package com.calrifen.iconchanger

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun BackIconButton(navController: NavController) {

    IconButton(
        onClick = { navController.popBackStack() }) {
        Icon(Icons.Filled.ArrowBack, contentDescription = "arrow back")
    }
}
