/*
 * Picks a dark or light Material 3 colour scheme from the system setting and wraps the app's
 * content in it.
 */
package com.eldalin.raise.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.eldalin.raise.R

/**
 * The app's Material 3 theme, coloured from the app's colour resources.
 */
@Composable
fun WakeeTheme(content: @Composable () -> Unit) {
    // Only primary and secondary come from the colour resources; every other colour role keeps the
    // Material 3 default of the chosen scheme.
    val colorScheme = if (isSystemInDarkTheme()) {
        darkColorScheme(
            primary = colorResource(R.color.purple_200),
            secondary = colorResource(R.color.teal_200),
        )
    } else {
        lightColorScheme(
            primary = colorResource(R.color.purple_500),
            secondary = colorResource(R.color.teal_700),
        )
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
