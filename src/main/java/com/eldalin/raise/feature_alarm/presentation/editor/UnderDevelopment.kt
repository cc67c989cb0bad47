/*
 * Draws a placeholder card at the bottom centre of a Box, with an optional label laid over it.
 */
package com.eldalin.raise.feature_alarm.presentation.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldalin.raise.R

/**
 * Stands for the options that are not built yet, such as challenges: a blank card peeking out
 * behind the card above it. With show, it also names them as under development.
 */
@Composable
fun AnimatedVisibilityScope.UnderDevelopment(show: Boolean) {
    Box(contentAlignment = Alignment.BottomCenter) {
        // Passes on this function's AnimatedVisibilityScope receiver, which blankBackgroundCard
        // takes.
        EditorBottomSheetSingletons.blankBackgroundCard(this@UnderDevelopment)
        if (show) {
            // The label joins the localized challenges title with a fixed suffix; a title of
            // Challenges shows "Challenges: under development".
            Text(
                text = stringResource(R.string.editor_challenges_title) + ": under development",
                modifier = Modifier.padding(4.dp),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
