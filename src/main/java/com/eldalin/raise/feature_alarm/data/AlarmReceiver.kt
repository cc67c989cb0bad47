/*
 * Receives alarm broadcasts, logs each one, and relays the action, alarm id and preview alarm
 * object to AlarmService in a new intent.
 */
package com.eldalin.raise.feature_alarm.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.eldalin.raise.feature_alarm.data.service.AlarmService
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_logs.data.repository.LogRepositoryImpl
import com.eldalin.raise.feature_logs.domain.model.EventLog

class AlarmReceiver : BroadcastReceiver() {
    /**
     * Created directly rather than injected, one per receiver instance.
     */
    val logRepository = LogRepositoryImpl()

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // Falls back to -1 when the broadcast carries no id, and that -1 is still logged and
            // forwarded.
            val alarmId = intent.getIntExtra(AlarmIntentExtra.ID(), -1)
            // From Android 13 the typed getParcelableExtra overload is used, and older releases
            // use the generic one; either returns null when the extra is absent.
            val alarmObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelableExtra(
                    AlarmIntentExtra.PREVIEW_ALARM_OBJECT(), Alarm::class.java
                )
            else
                it.getParcelableExtra<Alarm>(AlarmIntentExtra.PREVIEW_ALARM_OBJECT())


            EventLog(
                "AlarmReceiver", "Received ${intent.action} Action for Alarm with id $alarmId",
            ).also { eventLog ->
                logRepository.logEvent(eventLog)
            }

            // Forward the received action and its extras to the alarm service
            context?.let {
                // Only the action, id and preview object are copied across, and with a null
                // context the event is logged but no service is started.
                Intent(context, AlarmService::class.java).apply {
                    action = intent.action
                    this.putExtra(AlarmIntentExtra.ID(), alarmId)
                    this.putExtra(AlarmIntentExtra.PREVIEW_ALARM_OBJECT(), alarmObject)
                }.also { intentService ->
                    it.startService(intentService)
                }

            }
        }
    }
}
