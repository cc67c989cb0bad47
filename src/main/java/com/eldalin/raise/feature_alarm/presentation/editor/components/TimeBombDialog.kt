package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.eldalin.raise.R

/**
 * Framework android.R strings, not the app's R, so the wording and translations come from the
 * platform.
 */
internal val timeBombOkLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.ok))
}

internal val timeBombCancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel))
}

/**
 * The title comes from the app's own resources, unlike the buttons above.
 */
internal val loudBombDelayTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.editor_loud_bomb_delay_title))
}
