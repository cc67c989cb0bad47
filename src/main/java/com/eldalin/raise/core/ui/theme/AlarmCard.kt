/*
 * Draws one alarm card whose corner radii follow its place in the list and whose colours show
 * whether the alarm is enabled.
 */
package com.eldalin.raise.core.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A card of the alarm list. As with EditorCard, outer edges of a group get 15dp corners and inner
 * edges 5dp. An enabled alarm's card takes the primary container colour.
 */
@Composable
fun AlarmCard(
    modifier: Modifier = Modifier,
    position: CardPosition,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // For example, FIRST gives 15dp top and 5dp bottom corners, MIDDLE gives 5dp all round, and
    // ONLY gives 15dp all round.
    val top = if (position.isFirstOrOnly()) 15.dp else 5.dp
    val bottom = if (position.isLastOrOnly()) 15.dp else 5.dp
    // RoundedCornerShape takes top-start, top-end, bottom-end and bottom-start in that order, so
    // each pair of values sets one edge. A disabled alarm uses the surface variant colours.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(top, top, bottom, bottom),
        colors = CardDefaults.cardColors(
            containerColor = if (enabled) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
            contentColor = if (enabled) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
        ),
    ) {
        content()
    }
}
