package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.eldalin.raise.R

/**
 * Uses the same save and cancel resources as the label dialog, so editing either string changes
 * both dialogs.
 */
internal val offsetSaveLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
}

internal val offsetCancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}

internal val offsetTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.editor_offset_title))
}
