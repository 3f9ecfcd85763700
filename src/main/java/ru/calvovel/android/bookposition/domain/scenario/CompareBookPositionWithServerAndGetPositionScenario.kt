/*
 * Decides whether the server's reading position for an art should replace the local one. The local
 * position is read only after the server returns one, and the two are compared by version when
 * both have it, else by lastUpdate time. A newer server position has its version stored via the
 * version use case and is returned; otherwise the result is null.
 */
package ru.calvovel.android.bookposition.domain.scenario

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.bookposition.domain.usecase.RequestBookPositionFromServerUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateVersionForBookPositionUseCase
import ru.calvovel.android.logger.Logger

class CompareBookPositionWithServerAndGetPositionScenario(
    private val requestBookPositionFromServerUseCase: RequestBookPositionFromServerUseCase,
    private val getBookFPositionFromLocalUseCase: GetBookPositionFromLocalUseCase,
    private val updateVersionForBookPositionUseCase: UpdateVersionForBookPositionUseCase,
    private val logger: Logger
) {

    suspend operator fun invoke(artId: Long, isEpub: Boolean): BookPositionDomain? {
        logger.d("Start compare text book: $artId position with server")

        val serverBookPosition = requestBookPositionFromServerUseCase(artId, isEpub)
        logger.d("ServerBookPosition: $serverBookPosition")

        if (serverBookPosition == null) {
            logger.d("Server position is null. Nothing to propose")
            return null
        }

        val localBookPosition = getBookFPositionFromLocalUseCase(artId)
        logger.d("LocalBookPosition: $localBookPosition")

        // With no local position the server one is returned without storing its version.
        if (localBookPosition == null) {
            logger.d("Local position is null. Return server position for textBook $artId")
            return serverBookPosition
        }

        // When both versions are present, server 5 against local 4 is newer, while equal versions
        // are not.
        val isServerPositionNewer = if (serverBookPosition.version == null || localBookPosition.version == null) {
            // comparing by date; an unparsable date counts the server position as newer
            val localLastUpdate = localBookPosition.lastUpdate
            val serverLastUpdate = serverBookPosition.lastUpdate

            try {
                val parserLocal = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val parserServer = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                // Local text is read in the device zone and server text in UTC, so at UTC+3 a
                // local 12:00 falls three hours before a server 12:00.
                parserLocal.timeZone = TimeZone.getDefault()
                parserServer.timeZone = TimeZone.getTimeZone("UTC")

                val localTime = parserLocal.parse(localLastUpdate)?.time ?: 0L
                val serverTime = parserServer.parse(serverLastUpdate)?.time ?: 0L
                // Strictly greater, so equal times keep the local position and end in null.
                serverTime > localTime
            } catch (e: ParseException) {
                true
            }
        } else {
            // comparing by version
            serverBookPosition.version > localBookPosition.version
        }

        logger.d("Is serverBookmarkNewer = $isServerPositionNewer")

        if (!isServerPositionNewer) return null

        val version = serverBookPosition.version
        // Version can be null here when the date branch chose the server.
        updateVersionForBookPositionUseCase(version, artId)
        return serverBookPosition
    }

}
