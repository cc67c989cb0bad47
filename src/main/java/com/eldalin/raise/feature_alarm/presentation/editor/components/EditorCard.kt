package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Emits nothing, so a row given this as content has no children.
 */
internal val editorCardContent: @Composable RowScope.() -> Unit = {}
