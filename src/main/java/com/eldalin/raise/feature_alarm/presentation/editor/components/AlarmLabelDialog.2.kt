package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.eldalin.raise.R

/**
 * RowScope receiver matches the Material3 button content slot; the string resolves during
 * composition, so it follows the current locale.
 */
internal val saveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
}

internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}

internal val labelFieldTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.editor_field_label))
}
