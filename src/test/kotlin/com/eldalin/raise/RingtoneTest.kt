/*
 * Checks the ringtone path: a fake MediaStore provider supplies two internal sounds, the system
 * alarm setting names a default, and AlarmsViewModel's deviceRingtones must list that default
 * before the provider's rows. Through the editor sheet the test then drags across the ringtone
 * card to set the volume with a preview, picks Chime in the ringtone dialog at volume 0.3, and
 * saves. The stored alarm must then carry Chime's uri, name and volume. The ViewModel is taken
 * from the launched activity so that its preview player and editing alarm can be read directly.
 */
package com.eldalin.raise

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.eldalin.raise.feature_alarm.presentation.AlarmsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingtoneTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val base = MediaStore.Audio.Media.INTERNAL_CONTENT_URI
    /**
     * Id 9 is not among the provider's rows, so it can only reach the list through the system
     * setting.
     */
    private val defaultUri = ContentUris.withAppendedId(base, 9)

    @Test
    fun deviceRingtonesListDefaultFirstAndTheChosenOneIsStored() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Registering under MediaStore.AUTHORITY sends the app's media store queries to
        // MediaProvider.
        Robolectric.buildContentProvider(MediaProvider::class.java).create(MediaStore.AUTHORITY)
        // The alarm alert setting names the default sound, which is listed first.
        Settings.System.putString(app.contentResolver, Settings.System.ALARM_ALERT, defaultUri.toString())

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var viewModel: AlarmsViewModel
            // ViewModelProvider on the activity returns the same AlarmsViewModel instance the
            // screen uses.
            scenario.onActivity { viewModel = ViewModelProvider(it)[AlarmsViewModel::class.java] }
            // Ringtones load asynchronously, so the list is only read once it is non-empty.
            compose.waitUntil(5000) { viewModel.deviceRingtones.value.isNotEmpty() }
            assertEquals(
                listOf(defaultUri, ContentUris.withAppendedId(base, 1), ContentUris.withAppendedId(base, 2)),
                viewModel.deviceRingtones.value.map { it.uri }
            )

            compose.onNodeWithText("+").performClick()
            // A time picked and then cancelled stays out of the alarm when the volume changes.
            compose.onNodeWithText("07:00").performClick()
            compose.onNodeWithContentDescription("9 o'clock").performClick()
            compose.onAllNodesWithText("Cancel").onLast().performClick()
            // Dragging across the ringtone card sets the volume and previews the ringtone.
            compose.onNodeWithText("Ringtone").performScrollTo().performTouchInput {
                // Starting 10 px in from the left edge and ending at the centre covers about half
                // the width, so the volume lands in 0.4..0.6.
                swipe(centerLeft + Offset(10f, 0f), center, durationMillis = 300)
            }
            compose.waitForIdle()
            val cardPreview = shadowOf(viewModel.ringtonePreviewPlayer.mediaPlayer)
            // Before any choice, the card preview plays the system default.
            assertEquals(DataSource.toDataSource(app, defaultUri), cardPreview.dataSource)
            assertEquals(ShadowMediaPlayer.State.STARTED, cardPreview.state)
            assertTrue(viewModel.editingAlarm.value!!.ringtoneVolume in 0.4f..0.6f)
            // Changing the volume leaves the cancelled 9 o'clock pick out, so the time stays 7:00.
            assertEquals(7 to 0, viewModel.editingAlarm.value!!.let { it.hour to it.minute })

            compose.onNodeWithText("Ringtone").performClick()
            compose.onNodeWithText("Chime").performClick()
            // Choosing Chime previews its uri, id 2, in the dialog.
            val dialogPreview = shadowOf(viewModel.ringtonePreviewPlayer.mediaPlayer)
            assertEquals(DataSource.toDataSource(app, ContentUris.withAppendedId(base, 2)), dialogPreview.dataSource)
            // The dialog's volume slider is the only node with SetProgress here, and 0.3 is set on
            // it directly.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(0.3f) }
            compose.onNodeWithText("Save").performClick()
            // Save closes the ringtone dialog; Ok then stores the whole alarm.
            compose.onNodeWithText("Ok").performClick()
            compose.waitUntil(5000) { storedAlarms().isNotEmpty() }
        }
        val alarm = storedAlarms().single()
        assertEquals(ContentUris.withAppendedId(base, 2), alarm.ringtoneData?.uri)
        assertEquals("Chime", alarm.ringtoneData?.name)
        assertEquals(0.3f, alarm.ringtoneVolume)
    }
}

/**
 * The device's media store as this test fills it: two internal alarm sounds, and nothing else.
 */
class MediaProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Only the internal audio uri returns rows; any other uri gets an empty cursor with the same
     * columns.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        return MatrixCursor(arrayOf("_id", "title", "uri", "title_key")).apply {
            if (uri == MediaStore.Audio.Media.INTERNAL_CONTENT_URI) {
                // The uri column holds the queried uri for both rows, and the listed uris are
                // built from _id, as withAppendedId(base, 1) and (base, 2) show.
                addRow(arrayOf(1L, "Bell", uri.toString(), "bell"))
                addRow(arrayOf(2L, "Chime", uri.toString(), "chime"))
            }
        }
    }

    /**
     * Reads only; writes change nothing and report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
