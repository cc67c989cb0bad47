/*
 * Shared helpers for every test class: the application context, the app's AlarmUseCases singleton,
 * blocking reads and writes of stored alarms, and a polling wait that keeps the main looper
 * running. store and storedAlarms block the test thread, while waitFor runs queued main-thread
 * work between checks.
 */
package com.eldalin.raise

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.eldalin.raise.feature_alarm.data.service.AlarmService
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.domain.usecases.AlarmUseCases
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper

val app: Application get() = ApplicationProvider.getApplicationContext()

/**
 * The app's own AlarmUseCases singleton, reached through the service that the graph injects.
 */
fun appUseCases(): AlarmUseCases = Robolectric.buildService(AlarmService::class.java).create().get().useCases

/**
 * Takes only the first emission of the alarms flow, blocking until it arrives.
 */
fun storedAlarms(): List<Alarm> = runBlocking { appUseCases().getAllAlarmsUseCase().first() }

/**
 * The upsert returns the row id, and the copy hands it back so later scheduling and comparisons
 * use the stored id.
 */
fun store(alarm: Alarm): Alarm = runBlocking { alarm.copy(id = appUseCases().upsertAlarmUseCase(alarm)) }

/**
 * Runs the main looper until the condition holds, for work that hops between Room's threads and
 * the main thread.
 */
fun waitFor(timeoutMillis: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        // check throws IllegalStateException once the timeout passes.
        check(System.currentTimeMillis() < end) { "Condition not met in time" }
        // Runs main-thread work posted by background threads so that the condition can change.
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives Room's threads time to finish between polls.
        Thread.sleep(10)
    }
}
