/*
 * Hosts the alarm list and its editor sheet, and starts previews of unsaved alarms. Injection is
 * wired by hand: a context-available listener injects the activity once, and the overridden view
 * model factory supplies AlarmsViewModel to by viewModels(). A SavedStateHandleHolder is filled in
 * onCreate and cleared in onDestroy. The screen reads editingAlarm from the view model: a non-null
 * value shows the editor sheet, and the floating button sets one by opening the editor on a fresh
 * Alarm. A preview from the editor goes out as a broadcast to AlarmReceiver and never reaches the
 * database.
 */
package com.eldalin.raise

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.eldalin.raise.core.ui.theme.WakeeTheme
import com.eldalin.raise.feature_alarm.data.AlarmIntentExtra
import com.eldalin.raise.feature_alarm.data.AlarmReceiver
import com.eldalin.raise.feature_alarm.data.service.AlarmService
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.presentation.AlarmsScreen
import com.eldalin.raise.feature_alarm.presentation.AlarmsViewModel
import com.eldalin.raise.feature_alarm.presentation.editor.EditorBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The alarm list. It is joined to the Dagger graph through ActivityC, and its view model comes
 * from Hilt's view model factory.
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Created on first use, from the injection listener or from generatedComponent, and kept for
     * the activity's lifetime.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Guards against injecting twice if the context-available callback fires again.
     */
    private var injected = false

    /**
     * Resolved lazily on first read through defaultViewModelProviderFactory below, so that first
     * read has to come after injection.
     */
    private val viewModel: AlarmsViewModel by viewModels()

    init {
        // The listener fires when the activity gets its context, which happens inside
        // super.onCreate, so injected members are ready before setContent reads the view model.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so that view models with Hilt constructors are built by Hilt,
     * while others still fall back to the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An invalid holder is given this activity's default view model creation extras, and
        // onDestroy clears the holder again.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        setContent {
            WakeeTheme {
                // Collection pauses while the activity is below STARTED, and each new value
                // recomposes this block.
                val editingAlarm by viewModel.editingAlarm.collectAsStateWithLifecycle()
                Scaffold(
                    floatingActionButton = {
                        // A new alarm has id 0, so the editor offers Cancel instead of Delete.
                        FloatingActionButton(onClick = { viewModel.openEditor(Alarm()) }) {
                            Text("+")
                        }
                    }
                ) { padding ->
                    AlarmsScreen(Modifier.padding(padding), viewModel)
                }
                // The sheet is composed only while editingAlarm is non-null, and it leaves the
                // composition once the value returns to null.
                if (editingAlarm != null) {
                    EditorBottomSheet(
                        viewModel = viewModel,
                        onPreview = ::preview,
                        onDismiss = viewModel::hideEditor,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /**
     * Rings the unsaved alarm through AlarmReceiver, as a scheduled ring would, without storing it.
     */
    private fun preview(alarm: Alarm) {
        // The intent carries the alarm object but no id extra, and AlarmService reads a missing id
        // as -1, which it treats as a preview.
        sendBroadcast(
            Intent(this, AlarmReceiver::class.java)
                .setAction(AlarmService.ACTION_RING)
                .putExtra(AlarmIntentExtra.PREVIEW_ALARM_OBJECT(), alarm)
        )
    }
}
