/*
 * Logs at info level; the event's timeMillis is not written, as the system log stamps its own
 * time.
 */
package com.eldalin.raise.feature_logs.data.repository

import android.util.Log
import com.eldalin.raise.feature_logs.domain.model.EventLog
import com.eldalin.raise.feature_logs.domain.repository.LogRepository

/**
 * Writes each event to the system log under the event's tag.
 */
class LogRepositoryImpl : LogRepository {
    override fun logEvent(eventLog: EventLog) {
        Log.i(eventLog.tag, eventLog.message)
    }
}
