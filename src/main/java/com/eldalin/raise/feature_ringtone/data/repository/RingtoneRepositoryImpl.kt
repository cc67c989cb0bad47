/*
 * Builds the alarm sound list from the injected RingtoneManager's cursor, one RingtoneData per
 * row, then makes sure the system's current default alarm is present by prepending it when its URI
 * is missing. getDeviceDefaultRingtone resolves that default's URI and title and is reused for the
 * prepended entry.
 */
package com.eldalin.raise.feature_ringtone.data.repository

import android.content.Context
import android.media.RingtoneManager
import com.eldalin.raise.feature_ringtone.domain.model.RingtoneData
import com.eldalin.raise.feature_ringtone.domain.repository.RingtoneRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jakarta.inject.Inject

/**
 * Implementation for repositories providing ringtones.
 */
class RingtoneRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ringtoneManager: RingtoneManager
) : RingtoneRepository {

    override suspend fun getDeviceRingtones(): List<RingtoneData> {
        try {
            // The type must be set before the cursor is read; a failure is swallowed so listing
            // still runs.
            ringtoneManager.setType(RingtoneManager.TYPE_ALARM)
        } catch (exception: Exception) {
            // ignore any runtime error
        }

        val cursor = ringtoneManager.cursor
        val ringtones = mutableListOf<RingtoneData>()
        while (cursor.moveToNext()) {
            ringtones.add(
                RingtoneData(
                    name = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX),
                    uri = ringtoneManager.getRingtoneUri(cursor.position)
                )
            )
        }

        // For example, rows A, B with default C give [C, A, B]; default A leaves [A, B]; no
        // default returns the rows as is.
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM)?.let { defaultUri ->
            val isDefaultDistinct = ringtones.all { it.uri != defaultUri }
            if (isDefaultDistinct) ringtones.add(0, getDeviceDefaultRingtone())
            ringtones
        } ?: ringtones
    }

    override fun getDeviceDefaultRingtone(): RingtoneData {
        val uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM)
        return RingtoneData(
            name = RingtoneManager.getRingtone(context, uri)?.getTitle(context),
            uri = uri
        )
    }
}
