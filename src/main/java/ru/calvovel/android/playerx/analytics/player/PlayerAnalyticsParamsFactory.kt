/*
 * Builds a PlayerAnalyticsModel snapshot from the current book, the playback speed and the overall
 * content position. It also adds the network type from NetworkChecker and the sleep-timer state
 * from GetTimerDataUseCase. create is the only public entry point and fills the model through the
 * two private helpers, so each call reads the timer and network state afresh.
 */
package ru.calvovel.android.playerx.analytics.player

import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.commons.extensions.round
import ru.calvovel.android.core.models.BookType
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.TotalContentPosition
import ru.calvovel.android.playerx.analytics.models.PlayerAnalyticsModel
import ru.calvovel.android.playerx.analytics.models.TimerDataModel
import ru.calvovel.android.playerx.domain.usecase.timer.GetTimerDataUseCase
import java.util.concurrent.TimeUnit

class PlayerAnalyticsParamsFactory(
    private val networkChecker: NetworkChecker,
    private val getTimerDataUseCase: GetTimerDataUseCase
) {
    /**
     * Returns a whole percent truncated toward zero, for example 90 of 400 seconds gives 22.5 and
     * then 22. A null position or a duration under one second yields 0 and avoids dividing by
     * zero.
     */
    private fun getCurrentListenPercentOfTheBook(position: TotalContentPosition?) =
        if (position == null || position.totalDurationInSec < 1) {
            0
        } else {
            val exactPercent =
                position.totalProgressInSec.toFloat() / position.totalDurationInSec * ONE_HUNDRED_PERCENT
            exactPercent.toInt()
        }

    private fun mapTimerData(): TimerDataModel {
        val timerData = getTimerDataUseCase()
        // The until-end-of-chapter flag is checked first and wins over any selected duration. A
        // missing secondsLeft is reported as 0.
        return if (timerData.timerUntilEndChapter) {
            TimerDataModel.Active.ActiveUntilEnd(
                secondsLeft = timerData.secondsLeft ?: 0
            )
        } else {
            val timerDuration = timerData.selectedTimerDurationInMillis
            if (timerDuration != null) {
                // The selected duration is converted from milliseconds to seconds by truncation,
                // so 1500 ms becomes 1.
                TimerDataModel.Active.CertainTime(
                    secondsLeft = timerData.secondsLeft ?: 0,
                    selectedTime = TimeUnit.MILLISECONDS.toSeconds(timerDuration)
                )
            } else {
                // Reached only when the chapter flag is off and no duration was selected.
                TimerDataModel.None
            }
        }
    }

    fun create(
        bookObject: BookPlayerX,
        speed: Float,
        totalContentPosition: TotalContentPosition?
    ) =
        PlayerAnalyticsModel(
            bookId = bookObject.book.hubId,
            bookType = if (bookObject.book.isAnyPodcast) {
                // Every book for which isAnyPodcast is true is reported as a podcast, and
                // everything else as audio.
                BookType.BOOK_TYPE_PODCAST
            } else {
                BookType.BOOK_TYPE_AUDIO
            },
            networkType = networkChecker.networkType,
            isPreview = bookObject.isFragment(),
            positionInPercent = getCurrentListenPercentOfTheBook(totalContentPosition),
            speed = speed.round(1).toFloat(),
            timer = mapTimerData(),
            isDownloaded = bookObject.book.isDownloaded
        )

    companion object {
        private const val ONE_HUNDRED_PERCENT = 100
    }
}
