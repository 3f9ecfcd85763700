/*
 * Sends player start, player fail and pause analytics events about the book currently held in the
 * BookPlayerXRepository flow. track builds one parameter map from that book, the network type and
 * the given StartFailData, then branches on isSuccess. A start event also gets the previous state,
 * and a fail event also gets the error code name. trackPlayerPause passes named values instead,
 * and reduces the book type to podcast or audio. Both methods send nothing while the flow holds no
 * book.
 */
package ru.calvovel.android.player.shared.startplayingtracking.startfailtracker

import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.models.BookType
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAnalytics
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource

class PlayerStartOrPlayerFailTracker(
    private val playerStartAnalytics: PlayerStartAnalytics,
    private val playerXBookRepository: BookPlayerXRepository,
    private val networkChecker: NetworkChecker,
) {

    /**
     * Removes every occurrence of ERROR_CODE_, so ERROR_CODE_IO_NETWORK becomes IO_NETWORK; a null
     * name stays null.
     */
    private fun trimPrefix(errorCodeName: String?): String? {
        return errorCodeName?.replace("ERROR_CODE_", "")
    }

    fun track(startFailData: StartFailData) {
        val currentBook = playerXBookRepository.bookPlayerXFlow.value ?: return
        val params = mutableMapOf<String, Any>(
            "book_id" to currentBook.book.hubId,
            "book_type" to currentBook.book.getArtType().nameParam,
            "is_preview" to currentBook.isFragment(),
            "position" to startFailData.currentContentPosition,
            "speed" to startFailData.speed,
            "download_flag" to currentBook.book.isDownloaded,
            "network_standart" to networkChecker.networkType.toString(),
            "click_source" to startFailData.playerClickSource.value,
        )
        // The timer key is added only when sleep timer data is present.
        startFailData.sleepTimerData?.let {
            params["timer"] = it
        }
        if (startFailData.isSuccess) {
            params["previous_state"] = startFailData.previousState.value
            playerStartAnalytics.trackPlayerStart(params)
        } else {
            val correctErrorCodeName = trimPrefix(startFailData.errorCodeName)
            // A missing error code name is sent as an empty string, since the map takes only
            // non-null values.
            params["error"] = correctErrorCodeName ?: ""
            playerStartAnalytics.trackPlayerFail(params)
        }


    }

    fun trackPlayerPause(playerClickSource: PlayerClickSource) {
        val currentBook = playerXBookRepository.bookPlayerXFlow.value ?: return
        val bookType = if (currentBook.book.isAnyPodcast) {
            BookType.BOOK_TYPE_PODCAST
        } else {
            BookType.BOOK_TYPE_AUDIO
        }

        playerStartAnalytics.trackPlayerPause(
            bookId = currentBook.book.hubId,
            bookType = bookType,
            isFreeFragment = currentBook.isFragment(),
            networkType = networkChecker.networkType.toString(),
            playerClickSource = playerClickSource
        )

    }
}
