/*
 * Shows the ringing alarm's time and label inside a card that the user drags vertically to snooze
 * or dismiss. Vertical drags on the card go through ringDrag into RingScreenState's onDrag,
 * onDragEnd and isDragging. DraggableAlarmDataContainer reads that state's drag offset and sheet
 * fraction back to move and scale the card, and shows swipe hints above and below it. AlarmData
 * turns the normalized drag progress into rotation speed, color and alpha. It switches between a
 * spinning cookie shape and a snooze countdown ring depending on isSnoozed.
 */
package com.eldalin.raise.feature_alarm.presentation.ring.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

import com.eldalin.raise.R
import com.eldalin.raise.core.utils.getTimeString
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.presentation.ring.RingDragState
import com.eldalin.raise.feature_alarm.presentation.ring.RingScreenState

import kotlin.math.roundToInt

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun DraggableAlarmDataContainer(
    alarm: Alarm,
    isSnoozed: Boolean,
    state: RingScreenState,
    maxDismissSheetFraction: Float,
    screenHeightPx: Float,
    snoozedUntil: Long,
    snoozeRemaining: Long
) {

    // Control threshold sheet fraction
    val dragOffsetState = remember { state.dragOffsetState }
    // Remembered without keys, so these keep the state objects of the first RingScreenState passed
    // in for as long as this composable stays in the composition.
    val sheetFractionState = remember { state.sheetFractionState }

    // Wrapping the read in derivedStateOf means this composable only recomposes when the dragging
    // flag actually flips, not on every state write.
    val isDragging by remember { derivedStateOf { state.isDragging } }
    // Kept as a State and read with .value inside the card's content, so the read of the sheet
    // fraction happens there rather than here.
    val effectiveSheetFraction = state.effectiveSheetFraction

    // ----------------------
    // Bounce animation
    // ----------------------
    val bounceScale by animateFloatAsState(
        targetValue = if (isDragging && !isSnoozed) 1.05f else 0.95f,
        animationSpec = spring(dampingRatio = 0.2f, stiffness = 500f),
        label = "bounceScale"
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 0.dp, horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The snooze hint above the card only shows while the screen is idle, so it hides as soon
        // as a drag moves the state out of IDLE.
        AnimatedVisibility(state.screenState.value == RingDragState.IDLE) {
            SwipeHintArrows(isDraggingUp = false, hint = stringResource(R.string.snooze))
        }


        // ----------------------
        // Draggable container
        // ----------------------
        val offsetProvider = remember<Density.() -> IntOffset>(maxDismissSheetFraction, screenHeightPx) {
            {
                // Worked example: screenHeightPx 2000, maxDismissSheetFraction 0.5, sheet fraction
                // 0.25 and drag offset 100 give sheetHeight 500 and progress 0.5. The base is 50,
                // and 50*0.5 + (-250*0.5) = -100, so the card sits 100px above its layout
                // position. The lambda is rebuilt only when maxDismissSheetFraction or
                // screenHeightPx change, and it reads state at placement time.
                val currentSheetFraction = sheetFractionState.value
                val sheetHeightPx = screenHeightPx * currentSheetFraction

                // The progress is the ratio of the current sheet fraction
                // to the final dismissal fraction (maxDismissSheetFraction),
                // clamped between 0.0f and 1.0f.

                val dismissProgress = (currentSheetFraction / maxDismissSheetFraction).coerceIn(0f, 1f)

                // The card follows only half of the raw drag offset, and that share fades out as
                // dismissProgress approaches 1.
                val baseDragOffset = dragOffsetState.value * 0.5f
                // Interpolate drag offset toward full collapse
                val interpolatedOffset = (baseDragOffset * (1f - dismissProgress)) +
                        (-sheetHeightPx / 2f * dismissProgress)

                // The floor keeps the card from rising more than half the sheet height, which is
                // exactly where it lands at full progress; the result is rounded to whole pixels.
                IntOffset(0, interpolatedOffset.coerceAtLeast(-sheetHeightPx / 2f).roundToInt())
            }
        }

        // The modifier order matters: ringDrag comes after scale and offset, so the touch area
        // moves and scales with the visible card.
        Box(
            modifier = Modifier
                .scale(bounceScale)
                .offset(offsetProvider)
                // Pass dragSensitivity here
                .ringDrag(state, dragSensitivity = 1.5f)
                .padding(horizontal = 0.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            // dragProgress is 0 at rest and 1 once the sheet reaches the dismissal fraction, and
            // it drives every color, alpha and rotation change in AlarmData.
            val dragProgress = (effectiveSheetFraction.value / maxDismissSheetFraction).coerceIn(0f, 1f)

            AlarmData(
                isSnoozed = isSnoozed,
                dragProgress = dragProgress,
                alarm = alarm,
                snoozedUntil = snoozedUntil,
                snoozeRemaining = snoozeRemaining
            )
        }

// Draggables
        AnimatedVisibility(state.screenState.value == RingDragState.IDLE && !isSnoozed) {
            // The dismiss hint below the card shows while idle and not snoozed. While snoozed, the
            // next block shows it instead, regardless of drag state.
            SwipeHintArrows(isDraggingUp = true, hint = stringResource(R.string.dismiss))
        }

        AnimatedVisibility(isSnoozed) {
            SwipeHintArrows(isDraggingUp = true, hint = stringResource(R.string.dismiss))
        }
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun AlarmData(
    isSnoozed: Boolean,
    dragProgress: Float,
    alarm: Alarm,
    snoozedUntil: Long,
    snoozeRemaining: Long,
) {
    // Rotation & Shape
    val infiniteTransition = rememberInfiniteTransition()
    // lerp(1, 0, p) is 1 - p, so at p 0 one turn takes 10000ms and at p 0.5 it takes 20000ms; the
    // spin slows as the drag advances. At p 1 the division yields Infinity, and Float.toInt turns
    // that into Int.MAX_VALUE.
    val rotationDuration =  10000 / lerp(1f, 0f, dragProgress)
    val baseRotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = rotationDuration.toInt(), easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Keyed on what it reads, so the string is rebuilt when isSnoozed, snoozedUntil or alarm
    // changes.
    val time = remember(isSnoozed, snoozedUntil, alarm) { if(isSnoozed) getTimeString(snoozedUntil) else getTimeString(alarm) }

    // Colors
    val contentColorTarget = if (isSnoozed)
        // When snoozed, text stays primary. Otherwise it blends from onPrimary to primary as the
        // drag advances, so it stays readable once the background fades.
        MaterialTheme.colorScheme.primary
    else
        lerp(MaterialTheme.colorScheme.onPrimary, MaterialTheme.colorScheme.primary, dragProgress)
    // The 600ms tween makes the color trail behind fast drags instead of jumping with each frame.
    val contentColor = animateColorAsState(contentColorTarget, tween(600))

    val colorTarget = if (isSnoozed)
        // When not snoozed, the cookie background fades from opaque primary to fully transparent
        // as dragProgress goes from 0 to 1.
        MaterialTheme.colorScheme.primary
    else
        lerp(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.primary.copy(alpha = 0f), dragProgress)
    val color = animateColorAsState(colorTarget, tween(600))


    // Content
    Box(
        modifier = Modifier
            .padding(15.dp)
            .wrapContentSize(Alignment.Center)
            .aspectRatio(1f),
    ) {

        // Alarm content
        AnimatedContent(
            targetState = isSnoozed
        ) { isSnoozed ->

            val density = LocalDensity.current

            // The empty Box exists only to draw the rotating cookie shape, whose rotation is read
            // from baseRotation in graphicsLayer.
            if (!isSnoozed) {
                Box(
                    modifier = Modifier
                        .graphicsLayer(rotationZ = baseRotation.value)
                        .background(color.value, MaterialShapes.Cookie12Sided.toShape())
                        .wrapContentSize(Alignment.Center)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {



                }
            } else {
                // Example: 5 snooze minutes is 300000ms, so 150000ms remaining gives 1 - 0.5 = 0.5
                // progress. The lambda is rebuilt whenever snoozeRemaining or alarm changes.
                val progress: () -> Float = remember(snoozeRemaining, alarm) {
                    {
                        (1f - snoozeRemaining / (alarm.snoozeMinutes * 60000f)).coerceIn(0f, 1f)
                    }
                }

                // The ring fades out with the drag through alpha 1 - dragProgress, and dp stroke
                // widths are converted to pixels with the current density.
                CircularWavyProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxSize().alpha(1f - dragProgress),
                    trackColor = MaterialTheme.colorScheme.primaryContainer,
                    stroke = Stroke(width = with(density) { 13.dp.toPx() }, cap = StrokeCap.Round),
                    trackStroke = Stroke(width = with(density) { 10.dp.toPx() }, cap = StrokeCap.Round),
                    gapSize = 9.dp,
                    wavelength = 100.dp,
                    waveSpeed = 60.dp,
                )

            }

        }

        // Alarm content

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The snoozed label and its spacer sit above the time only while snoozed, shifting the
            // centered column.
            if (isSnoozed) {
            Text(
                modifier = Modifier,
                text = stringResource(R.string.snoozed),
                color = contentColor.value,
                style = MaterialTheme.typography.bodyLarge,
            )

            Spacer(modifier = Modifier.height(5.dp))
        }

            // Shows the snooze end time when snoozed, otherwise the alarm's own time, as built by
            // the remembered string above.
            Text(
                modifier = Modifier,
                text = time,
                color = contentColor.value,
                style = MaterialTheme.typography.displayLarge.copy(fontWeight = FontWeight.Black),
            )

            Spacer(modifier = Modifier.height(5.dp))

            // All three texts share the animated content color, so they fade together.
            Text(
                modifier = Modifier,
                text = alarm.label,
                color = contentColor.value,
                style = MaterialTheme.typography.bodyLarge,
            )

        }
    }
}

/**
 * pointerInput is keyed on state, so gesture detection restarts when a different RingScreenState
 * instance is passed.
 */
private fun Modifier.ringDrag(state: RingScreenState, dragSensitivity: Float) =
    pointerInput(state) {

        // Cancel is routed to onDragEnd just like a normal release, so the state settles either
        // way. Each change is consumed so parents don't also receive the drag. Upward deltas are
        // negative: -10 with sensitivity 1.5 becomes -15, while +10 downward stays 10. A negative
        // sensitivity is floored to 0.
        detectVerticalDragGestures(
            onDragStart = { state.isDragging = true },
            onDragEnd = { state.onDragEnd() },
            onDragCancel = { state.onDragEnd() },
            onVerticalDrag = { change, dragAmount ->
                change.consume()

                // 1. Calculate the adjusted drag delta
                val adjustedDrag = if (dragAmount < 0) {
                    // If dragging up, multiply the movement by the sensitivity factor.
                    dragAmount * dragSensitivity.coerceAtLeast(0f)
                } else {
                    // If dragging down, use the raw amount.
                    dragAmount
                }

                state.onDrag(adjustedDrag)
            }
        )

    }
