/*
 * A single synchronous call; RingActivity logs each dismiss and snooze through it.
 */
package com.eldalin.raise.feature_logs.domain.repository

import com.eldalin.raise.feature_logs.domain.model.EventLog

/**
 * Repository that records the events of the alarms.
 */
interface LogRepository {
    fun logEvent(eventLog: EventLog)
}
