/*
 * Draws a settings-style card for the alarm editor. The card has a row with an optional icon,
 * title, description and trailing slot, and an optional inset panel below it. It can also carry a
 * horizontal drag slider across the whole card. Corner radii and colours animate, so cards stacked
 * by CardPosition round only their outer edges. When a slider state is given, EditorCard attaches
 * cardSlider and draws VolumeOverlay behind the content. The drag callbacks flip a local dragging
 * flag that rounds the bottom corners, and each drag move writes a 0..1 fraction into the state
 * and reports it.
 */
package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.eldalin.raise.core.ui.theme.CardPosition
import com.eldalin.raise.core.ui.theme.isFirstOrOnly
import com.eldalin.raise.core.ui.theme.isLastOrOnly

/**
 * Every slot but cardPosition is optional; with only cardPosition the card is an empty clickable
 * surface at least 51 dp tall.
 */
@Composable
fun EditorCard(
        modifier: Modifier = Modifier,
        iconPainter: Painter? = null,
        title: String? = null,
        description: String? = null,
        cardPosition: CardPosition,
        sliderState: CardSliderState? = null,
        onClick: () -> Unit = {},
        cardColors: CardColors =
                CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                ),
        bigContent: (@Composable () -> Unit)? = null,
        onBigContentClicked: (() -> Unit)? = null,
        content: @Composable (RowScope.() -> Unit) = editorCardContent
) {
    // Set only by the slider's drag callbacks; it is true from drag start until drag end or
    // cancel.
    var dragging by remember { mutableStateOf(false) }

    // Top corners are 15 dp for the first or only card and 5 dp otherwise, so a middle card meets
    // its neighbours with tighter corners.
    val topVal by
            animateDpAsState(if (cardPosition.isFirstOrOnly()) 15.dp else 5.dp, label = "")
    // The bottom follows the same rule for the last or only card and also turns 15 dp while
    // dragging, so a middle card gets rounded bottom corners for the length of a drag and animates
    // back afterwards.
    val bottomVal by
            animateDpAsState(
                    if (cardPosition.isLastOrOnly().or(dragging)) 15.dp else 5.dp,
                    label = ""
            )
    val animatedTopDp = topVal
    val animatedBottomDp = bottomVal
    // The same shape is handed to VolumeOverlay, so the fill keeps matching corners while they
    // animate.
    val cardShape = RoundedCornerShape(animatedTopDp, animatedTopDp, animatedBottomDp, animatedBottomDp)

    // Animating both colours means a caller swapping cardColors gets a fade instead of a jump.
    val animatedContainerColor by animateColorAsState(cardColors.containerColor, label = "")
    val animatedContentColor by animateColorAsState(cardColors.contentColor, label = "")
    // Without a slider state this is an empty modifier, so the card has no drag handling and no
    // overlay.
    val stateModifier =
            Modifier.then(sliderState?.let { Modifier.cardSlider(it) { dragging = it } } ?: Modifier)

    Card(
            onClick = onClick,
            modifier =
                    modifier.padding(bottom = 4.dp).heightIn(min = 51.dp).then(stateModifier),
            shape = cardShape,
            colors =
                    CardDefaults.cardColors(
                            containerColor = animatedContainerColor,
                            contentColor = animatedContentColor
                    )
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Drawn first inside the Box, so it sits underneath the row and panel; its 54 dp
            // height matches the row's minimum height.
            sliderState?.let { VolumeOverlay(value = it.value, animatedShape = cardShape) }
            Column(Modifier) {
                Row(
                        modifier =
                                Modifier.fillMaxWidth()
                                        .heightIn(min = 54.dp)
                                        .padding(horizontal = 16.dp, vertical = 3.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and its 12 dp gap appear only when a painter is given, and the
                    // title doubles as the icon's content description.
                    iconPainter?.let {
                        Icon(
                                painter = it,
                                contentDescription = title,
                                modifier = Modifier.size(24.dp),
                                tint = LocalContentColor.current,
                        )
                        Spacer(Modifier.width(12.dp))
                    }

                    // weight(1f) lets the text take all width left after the icon and trailing
                    // content, which pushes content() to the right edge.
                    Column(
                            Modifier.weight(1f)
                                    .align(Alignment.CenterVertically)
                                    .padding(end = 5.dp)
                    ) {
                        // The title is kept to one line with an ellipsis, while the description
                        // may wrap.
                        title?.let {
                            Text(
                                    text = it,
                                    style = MaterialTheme.typography.titleMedium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                            )
                        }
                        // The 2 dp spacer is added only when a description exists, so a title-only
                        // card stays vertically centred.
                        description?.let {
                            Spacer(Modifier.height(2.dp))
                            Text(
                                    text = it,
                                    color =
                                            MaterialTheme.colorScheme.onSurfaceVariant
                                                    .copy(alpha = 0.8f),
                                    style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    // Caller-supplied trailing items; the default draws nothing.
                    content()
                }
                // The panel expands and collapses as bigContent switches between null and
                // non-null.
                AnimatedVisibility(visible = bigContent != null) {
                    // The outer 8 dp is margin, the background with 7 dp corners fills what
                    // remains, and the 15 dp after it is inner spacing. Clickable is applied
                    // inside that spacing and is disabled when no click handler is passed, so the
                    // panel then ignores taps.
                    Box(
                            Modifier.fillMaxWidth()
                                    .padding(8.dp)
                                    .background(
                                            MaterialTheme.colorScheme.surface,
                                            RoundedCornerShape(7.dp)
                                    )
                                    .padding(15.dp)
                                    .clickable(
                                            enabled = onBigContentClicked != null,
                                            role = Role.Button,
                                            onClick = onBigContentClicked ?: {}
                                    )
                    ) { bigContent?.invoke() }
                }
            }
        }
    }
}

/**
 * remember has no keys, so the state object is built once per call site and the arguments of later
 * recompositions are not read; later changes must go through the returned state.
 */
@Composable
fun rememberCardSliderState(
        value: Float,
        onDragStateChange: (Boolean) -> Unit = {},
        onValueChange: (Float) -> Unit
): CardSliderState = remember { CardSliderState(value, onDragStateChange, onValueChange) }

/**
 * composed gives each modified element its own remembered width.
 */
fun Modifier.cardSlider(state: CardSliderState, onDragStateChange: (Boolean) -> Unit = {}): Modifier {
    return composed {
        // Width in pixels from the last layout; it is 0 until the first measure.
        var widthPx by remember { mutableStateOf(0) }
        onSizeChanged { widthPx = it.width }
                .pointerInput(Unit) {
                    // Drag start, end and cancel go to the onDragStateChange parameter, which
                    // EditorCard uses to round the bottom corners while dragging, and to the
                    // state's own onDragStateChange.
                    detectDragGestures(
                            onDragStart = { onDragStateChange(true); state.onDragStateChange(true) },
                            onDragEnd = { onDragStateChange(false); state.onDragStateChange(false) },
                            onDragCancel = { onDragStateChange(false); state.onDragStateChange(false) },
                            onDrag = { change, _ ->
                                val position =
                                        change.position.x.coerceIn(0f, widthPx.toFloat()).let {
                                            // The finger x is clamped to the card and scaled to a
                                            // fraction. With a 400 px card, x = 100 gives 0.25, x
                                            // = -30 gives 0 and x = 520 gives 1. A zero width
                                            // yields 0 rather than NaN from 0/0.
                                            if (widthPx != 0) it / widthPx else 0f
                                        }
                                if (position != state.value) {
                                    // The state is updated before the callback, so a listener
                                    // reading state.value sees the new fraction; positions equal
                                    // to the current value are skipped, so no repeated callbacks
                                    // fire.
                                    state.value = position
                                    state.onValueChanged(position)
                                }
                                change.consume()
                            }
                    )
                }
    }
}

/**
 * value is expected in 0..1, as cardSlider produces it, and fillMaxWidth takes it as a fraction of
 * the card width.
 */
@Composable
fun VolumeOverlay(value: Float, animatedShape: Shape) {
    // Filled portion represents the current slider value
    Box(
            modifier =
                    Modifier.fillMaxWidth(fraction = value)
                            .height(54.dp)
                            .background(
                                    MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
                                    animatedShape
                            )
    )
}

/**
 * Default trailing slot for EditorCard, an empty lambda held once.
 */
internal val editorCardContent: @Composable RowScope.() -> Unit = {}
