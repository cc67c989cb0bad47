/*
 * Draws a red panel from the top of the ring screen that grows with a downward drag and offers
 * snoozing the alarm. Its height comes from the drag offset, converted from pixels to dp. Once the
 * drag passes half of the threshold, spring animations drive its scale and top corner radius,
 * aimed by whether the screen state has reached DRAGGING_DOWN_DONE. Inside, AnimatedContent swaps
 * between a drag hint and a snooze summary taken from the alarm.
 */
package com.eldalin.raise.feature_alarm.presentation.ring.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.Snooze
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldalin.raise.R
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.presentation.ring.RingDragState
import kotlin.math.max
import kotlin.ranges.coerceAtLeast

/**
 * The caller supplies the drag offset and threshold in pixels and the current RingDragState. The
 * composable holds no state of its own apart from the animations.
 */
@Composable
fun SnoozeTopShape(
    screenState: RingDragState,
    dragOffset: Float,
    dragThresholdPx: Float,
    alarm: Alarm
) {
    val density = LocalDensity.current
    // Height follows the drag offset
    val stretchedHeight by remember(dragOffset) {
        derivedStateOf {
            // Negative offsets clamp to zero, so an upward drag gives no height. For example,
            // 300px at density 2 gives 150dp. The remember key makes the value recompute on each
            // new offset.
            with(density) { max(0f, dragOffset).toDp() }
        }
    }

    // Below half the threshold the scale stays fixed at 1f and no animation is composed. With a
    // 400px threshold, an offset of 150 gives 1f, and 250 enters the spring branch. There the low
    // 0.2 damping overshoots, so the panel bounces toward 0.85 on DONE. The animation only exists
    // inside this branch, so on re-entry it starts at its current target.
    val bounceScale = if (dragOffset < dragThresholdPx / 2) {
        1f
    } else animateFloatAsState(
        targetValue = if (screenState == RingDragState.DRAGGING_DOWN_DONE) 0.85f else 1f,
        animationSpec = spring(dampingRatio = 0.2f, stiffness = 500f),
        label = "bounceScale"
    ).value

    // Animated corner radius - only on the top corners of the container
    val safeTopCornerRadius = if (dragOffset < dragThresholdPx / 2) {
        0.dp
    } else animateDpAsState(
        targetValue = if (screenState == RingDragState.DRAGGING_DOWN_DONE) 35f.dp else 0f.dp,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 500f),
        label = "cornerRadius"
    ).value.coerceAtLeast(0.dp)

    // In every other state the composable emits nothing.
    if (listOf(
            RingDragState.DRAGGING_DOWN,
            RingDragState.DRAGGING_DOWN_DONE
        ).contains(screenState)
    ) {
        // Scale comes before background, so the coloured shape itself shrinks. The padding comes
        // after it, so only the content is inset. The bottom corners keep a fixed 35dp.
        Box(
            modifier = Modifier
                .height(stretchedHeight)
                .fillMaxWidth()
                .scale(bounceScale)
                .background(
                    MaterialTheme.colorScheme.error,
                    RoundedCornerShape(
                        topStart = safeTopCornerRadius,
                        topEnd = safeTopCornerRadius,
                        bottomStart = 35.dp,
                        bottomEnd = 35.dp
                    )
                )
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Keyed on screenState, so crossing into or out of DONE fades the old content out as
            // the new content enters.
            AnimatedContent(
                targetState = screenState,
                transitionSpec = {
                    scaleIn(
                        animationSpec = spring(dampingRatio = 0.2f, stiffness = 200f),
                        initialScale = 1f
                    ) togetherWith fadeOut()
                },
                label = "content"
            ) { state ->
                when (state) {
                    // A snoozeMinutes of 0 shows the disabled string. Any other value, for example
                    // 5, is formatted into the n_minutes resource.
                    RingDragState.DRAGGING_DOWN_DONE -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                modifier = Modifier.size(36.dp),
                                imageVector = Icons.Rounded.Snooze,
                                contentDescription = "Snooze",
                                tint = MaterialTheme.colorScheme.onError
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // Text for snooze minutes
                            Text(
                                text = if (alarm.snoozeMinutes == 0) stringResource(R.string.snooze_disabled)
                                else stringResource(R.string.n_minutes, alarm.snoozeMinutes),
                                color = MaterialTheme.colorScheme.onError,
                                style = MaterialTheme.typography.headlineSmallEmphasized
                            )
                        }
                    }

                    else -> {
                        // Given the outer check, this branch shows for DRAGGING_DOWN.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.SpaceEvenly,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // An empty first child under SpaceEvenly gives three evenly spaced
                            // slots. This pushes the hint text and arrow below the top edge.
                            Spacer(Modifier)
                            Text(
                                "drag down to snooze",
                                color = MaterialTheme.colorScheme.onError,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Icon(
                                modifier = Modifier.size(40.dp),
                                imageVector = Icons.Rounded.KeyboardArrowDown,
                                contentDescription = "Drag down",
                                tint = MaterialTheme.colorScheme.onError
                            )
                        }
                    }
                }
            }
        }
    }
}
