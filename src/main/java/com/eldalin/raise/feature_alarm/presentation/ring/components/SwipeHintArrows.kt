/*
 * Shows a swipe hint: a column of three arrow icons that pulse in a staggered wave, with a hint
 * text on the side opposite the arrows' direction. isDraggingUp picks the arrow direction, the
 * stagger order, the drift direction and where the text sits. Each arrow runs its own infinite
 * transition. Alpha, scale and offset in that transition share one timing, so they move together.
 */
package com.eldalin.raise.feature_alarm.presentation.ring.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

@Composable
fun SwipeHintArrows(isDraggingUp: Boolean, hint: String) {
    val icon = if (isDraggingUp) Icons.Rounded.KeyboardArrowUp else Icons.Rounded.KeyboardArrowDown

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When dragging down, the text goes above the downward arrows. When dragging up, it goes
        // below the upward arrows (see the end of the column).
        if (!isDraggingUp) {
            HintText(hint)
            Spacer(modifier = Modifier.height(5.dp))
        }

        // Each iteration calls rememberInfiniteTransition. This relies on the fixed count of 3 to
        // keep the calls in the same order on every recomposition.
        repeat(3) { index ->
            // Stagger order is reversed when dragging up so the wave runs toward the hint
            val i = if (isDraggingUp) 3 - index else index
            // Start delays are 0, 100 and 200 ms from top to bottom when dragging down. When
            // dragging up they are 300, 200 and 100 ms, so no arrow starts at 0.
            val delay = i * 100

            val transition = rememberInfiniteTransition()

            // Each run waits 500 ms, then ramps linearly over 900 ms. Reverse mode sends alpha 0.2
            // to 1 and back. The scale and offset animations use the same spec and start offset,
            // so they stay in phase with alpha.
            val alphaProgress by transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 900, delayMillis = 500, easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(delay)
                )
            )

            val scale by transition.animateFloat(
                initialValue = 0.8f,
                targetValue = 1.2f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 900, delayMillis = 500, easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(delay)
                )
            )

            // The arrow drifts 0 to 5 dp downward when dragging down. When dragging up it starts 5
            // dp low and rises to 0, so the motion follows the arrow's direction.
            val dp by transition.animateValue(
                initialValue = if (isDraggingUp) 5.dp else 0.dp,
                targetValue = if (isDraggingUp) 0.dp else 5.dp,
                typeConverter = Dp.VectorConverter,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 900, delayMillis = 500, easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(delay)
                )
            )

            // The negative zIndex draws the scaled, offset arrow beneath neighbouring content it
            // may overlap when enlarged to 1.2x.
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .scale(scale)
                    .offset(0.dp, dp)
                    .zIndex(-1f),

                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = alphaProgress)
            )
            // The spacer follows every arrow, including the last, which leaves a 5 dp gap before
            // the text when dragging up.
            Spacer(modifier = Modifier.height(5.dp))
        }

        if (isDraggingUp) HintText(hint)
    }
}

/**
 * The text is drawn at a fixed 0.8 alpha, so it does not pulse with the arrows.
 */
@Composable
private fun HintText(hint: String) = Text(
    text = hint,
    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
    style = MaterialTheme.typography.bodyMedium
)
