/*
 * Holds shared composable lambdas for the alarm editor bottom sheet: a pen icon for editing the
 * time, an empty row body, a faded background card, and Preview and Save labels. As properties of
 * an object, each lambda is created once and the same instance is returned on every read, rather
 * than being built again at each call site.
 */
package com.eldalin.raise.feature_alarm.presentation.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.eldalin.raise.R
import com.eldalin.raise.core.ui.theme.CardPosition
import com.eldalin.raise.feature_alarm.presentation.editor.components.EditorCard

internal object EditorBottomSheetSingletons {
    val editTimeIcon: (@Composable () -> Unit) = @Composable {
        Icon(
            modifier = Modifier.padding(5.dp),
            painter = painterResource(R.drawable.ic_pen),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
    /**
     * Does nothing; it fills the content slot of the blank background card below.
     */
    val emptyRowContent: (@Composable RowScope.() -> Unit) = @Composable { }
    val blankBackgroundCard:
            (@Composable AnimatedVisibilityScope.() -> Unit) = @Composable {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // A title-less, icon-less card with a no-op click, narrowed to 94% width, shifted 7 dp
            // down and drawn at 70% alpha with z-index -1.
            EditorCard(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(0.94f)
                    .offset(y = 7.dp)
                    .zIndex(-1f)
                    .align(Alignment.Center)
                    .alpha(0.7f),
                title = "",
                iconPainter = null,
                cardPosition = CardPosition.ONLY,
                onClick = {},
                content = emptyRowContent,
            )
        }
    }
    /**
     * Plain text labels typed for a RowScope content slot, such as a button body.
     */
    val previewLabel: (@Composable RowScope.() -> Unit) = @Composable {
        Text("Preview")
    }
    val saveLabel: (@Composable RowScope.() -> Unit) = @Composable {
        Text("Save")
    }
}
