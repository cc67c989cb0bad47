/*
 * Reads the alarm from the start intent, closing at once when it is absent, and composes a
 * full-screen layout whose alarm data, snooze shape and dismiss sheet all share one
 * RingScreenState. A release past either threshold logs the choice and reports it to AlarmService
 * through startService; dismissing also finishes the activity, while snoozing keeps it open and
 * starts RingViewModel's countdown. Injection is wired by hand: logRepository is filled in once,
 * when a context becomes available, and view models come from Hilt's factory.
 */
package com.eldalin.raise.feature_alarm.presentation.ring

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import com.eldalin.raise.core.ui.theme.WakeeTheme
import com.eldalin.raise.feature_alarm.data.AlarmIntentExtra
import com.eldalin.raise.feature_alarm.data.service.AlarmService
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.presentation.ring.components.DismissBottomSheet
import com.eldalin.raise.feature_alarm.presentation.ring.components.DraggableAlarmDataContainer
import com.eldalin.raise.feature_alarm.presentation.ring.components.SnoozeTopShape
import com.eldalin.raise.feature_logs.domain.model.EventLog
import com.eldalin.raise.feature_logs.domain.repository.LogRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import jakarta.inject.Inject

/**
 * The screen of a ringing alarm: drag up to dismiss, drag down to snooze. AlarmService opens it
 * with the alarm on the intent, and gets the choice back as an intent.
 */
@AndroidEntryPoint
class RingActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    @Inject
    lateinit var logRepository: LogRepository

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Keeps injection to a single run even if a context becomes available again.
     */
    private var injected = false

    private val viewModel: RingViewModel by viewModels()

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as RingActivity_GeneratedInjector).injectRingActivity(this)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory, so viewModels() can build the injected
     * RingViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the holder this activity's creation extras when it has none that are valid; this
        // runs before viewModel is first read, which only happens inside the composed UI.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        val alarm = IntentCompat.getParcelableExtra(intent, AlarmIntentExtra.PREVIEW_ALARM_OBJECT(), Alarm::class.java)
        if (alarm == null) {
            finish()
            return
        }
        // A missing ID extra reads as -1 and marks a preview; the flag goes to AlarmService with
        // each choice.
        val isPreview = intent.getIntExtra(AlarmIntentExtra.ID(), -1) == -1
        setContent {
            WakeeTheme {
                RingScreen(
                    alarm = alarm,
                    onDismiss = { send(AlarmService.ACTION_DISMISS, alarm, isPreview); finish() },
                    onSnooze = {
                        // A snoozeMinutes of 0 means no snooze, so the alarm goes on ringing.
                        if (alarm.snoozeMinutes > 0 && !viewModel.isSnoozed) {
                            // Reports the snooze before starting the countdown; once isSnoozed is
                            // true, later downward drags do nothing.
                            send(AlarmService.ACTION_SNOOZE, alarm, isPreview)
                            viewModel.snooze(alarm.snoozeMinutes)
                        }
                    },
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the saved-state holder taken in onCreate.
        savedStateHandleHolder?.clear()
    }

    private fun send(action: String, alarm: Alarm, isPreview: Boolean) {
        // Every dismiss and snooze is logged with its action and the alarm's id before the service
        // starts.
        logRepository.logEvent(EventLog("RingActivity", "$action for alarm ${alarm.id}"))
        startService(AlarmService.alarmIntent(Intent(this, AlarmService::class.java).setAction(action), alarm, isPreview))
    }

    @Composable
    private fun RingScreen(alarm: Alarm, onDismiss: () -> Unit, onSnooze: () -> Unit) {
        val density = LocalDensity.current
        // Screen height in pixels; 800 dp at density 2.5 gives 2000 px.
        val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
        val snoozeThresholdPx = with(density) { SNOOZE_THRESHOLD.toPx() }
        // Rebuilt only when the pixel height changes, which drops any drag in progress.
        val state = remember(screenHeightPx) {
            RingScreenState(screenHeightPx, MAX_DISMISS_SHEET_FRACTION, snoozeThresholdPx, onDismiss, onSnooze)
        }
        Surface(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxSize()) {
                DraggableAlarmDataContainer(
                    alarm = alarm,
                    isSnoozed = viewModel.isSnoozed,
                    state = state,
                    maxDismissSheetFraction = MAX_DISMISS_SHEET_FRACTION,
                    screenHeightPx = screenHeightPx,
                    snoozedUntil = viewModel.snoozedUntil,
                    snoozeRemaining = viewModel.snoozeRemaining,
                )
                // Reads the state values here, so the shape recomposes on every drag step.
                SnoozeTopShape(
                    screenState = state.screenState.value,
                    dragOffset = state.dragOffsetState.floatValue,
                    dragThresholdPx = snoozeThresholdPx,
                    alarm = alarm,
                )
                DismissBottomSheet(state = state, onDragDown = state::onDrag, onRelease = state::onDragEnd)
            }
        }
    }

    companion object {
        /**
         * Dragging up by half the screen height dismisses: 1000 px on a 2000 px screen.
         */
        const val MAX_DISMISS_SHEET_FRACTION = 0.5f
        /**
         * Downward drag distance that arms the snooze, 375 px at density 2.5.
         */
        val SNOOZE_THRESHOLD = 150.dp
    }
}
