/*
 * Offers the user a jump to a given playback position, with the device name shown, through a
 * dialog built on the activity currently shown. Confirming first stores the position as a local,
 * unsynchronized auto bookmark and then starts playback there, while declining stores the bookmark
 * only. A null chapterId selects the index-based book path for both saving and playback; a present
 * chapterId selects the serial, id-based path.
 */
package ru.calvovel.android.player.shared.view

import android.text.format.DateUtils
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.audiobookmark.domain.usecase.SaveLocalAutoBookmarkUseCase
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialAutoBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.usecase.SaveSerialAutoBookmarkLocalUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.design.dialog.applyEinkButtonsStyleIfNeeded
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterByIdUseCase
import ru.calvovel.android.strings.R

/**
 * Every constructor value describes a single target position, and each value is fixed for the life
 * of the instance.
 */
class DialogOfferNewPlayerPosition(private val bookId: Long,
                                   private val chapterIndex: Int,
                                   private val chapterId: Long?,
                                   private val positionInSec: Long,
                                   private val percent: Float,
                                   private val version: Long?,
                                   private val deviceName: String?,
                                   private val episodeNumber: Int?) : KoinComponent {
    private val playerControllerRepository: ControlPlayerRepository by inject()
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider by inject()
    /**
     * Button callbacks launch their work here, so bookmark saving and playback start run on the io
     * dispatcher rather than the main thread.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())
    private val saveLocalAutoBookmarkUseCase: SaveLocalAutoBookmarkUseCase by inject()
    private val saveSerialAutoBookmarkLocalUseCase: SaveSerialAutoBookmarkLocalUseCase by inject()
    private val playChapterByIdUseCase: PlayChapterByIdUseCase by inject()
    private val appConfigurationProvider: AppConfigurationProvider by inject()

    /**
     * With no chapterId, playback goes through the repository by zero-based chapterIndex;
     * otherwise the chapter is looked up by its id.
     */
    private suspend fun goToPosition() {
        if (chapterId == null) {
            playerControllerRepository.playChapter(bookId, chapterIndex, positionInSec)
        } else {
            playChapterByIdUseCase(bookId, chapterId, positionInSec)
        }
    }

    /**
     * Both bookmark kinds carry synchronizedWithServer = false, which marks them as local. The
     * serial one also keeps episodeNumber, and the serial constructor takes chapterId, bookId,
     * percent and position by position, so their order matters.
     */
    private suspend fun saveLocalAutoBookmark() {
        if (chapterId == null) {
            saveLocalAutoBookmarkUseCase(
                AudioAutoBookmarkDomain(
                    chapterIndex = chapterIndex,
                    artId = bookId,
                    percent = percent,
                    positionInSeconds = positionInSec.toInt(),
                    synchronizedWithServer = false,
                    version = version,
                    deviceName = deviceName
                )
            )
        } else {
            saveSerialAutoBookmarkLocalUseCase(
                AudioSerialAutoBookmarkDomain(
                    chapterId,
                    bookId,
                    percent,
                    positionInSec.toInt(),
                    synchronizedWithServer = false,
                    version = version,
                    deviceName = deviceName,
                    episodeNumber = episodeNumber,
                )
            )
        }
    }

    /**
     * Returns null when no activity is shown, and no dialog is built in that case.
     */
    fun create(): AlertDialog? {
        return ActivityShownObserver.currentShownActivity?.let { activity ->
            Analytics.appAnalytics.trackEvent("Player", "Sync dialog shown", "")
            // The chapter is shown one-based, and the position is formatted as elapsed time: for
            // example, chapterIndex 2 and 3725 seconds give chapter "3" at "1:02:05". A null
            // deviceName is replaced by an empty string.
            val message = activity.getString(
                R.string.audio_position_dialog_title,
                deviceName ?: "",
                (chapterIndex + 1).toString(),
                DateUtils.formatElapsedTime(positionInSec)
            )
            // The dialog is not cancelable, so the back key or a tap outside does not close it,
            // and the user must pick one of the two buttons.
            val dialog = MaterialAlertDialogBuilder(activity, ru.calvovel.android.commons.R.style.DialogStyle)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.sync_dialog_yes) { _, _ ->
                    Analytics.appAnalytics.trackEvent("Player", "Sync dialog ok", "")
                    // Both calls run one after the other in the same coroutine, so the bookmark is
                    // stored before playback moves to the position.
                    scope.launch {
                        saveLocalAutoBookmark()
                        goToPosition()
                    }
                }.setNegativeButton(R.string.sync_dialog_no) { _, _ ->
                    Analytics.appAnalytics.trackEvent("Player", "Sync dialog cancel", "")
                    // Declining still stores the offered position as the local auto bookmark.
                    scope.launch {
                        saveLocalAutoBookmark()
                    }
                }
                .create()

            // Applies the e-ink background and, only when the app configuration reports e-ink, the
            // e-ink button style to the created dialog.
            return dialog
                .applyEinkBackground()
                .applyEinkButtonsStyleIfNeeded(appConfigurationProvider.isEink)
        }
    }
}
