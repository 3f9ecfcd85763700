/*
 * For each book update, waits in 50 ms steps while a book is present until player data is valid,
 * then clears the tracker when there is no book or passes the update to onBookChanged.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.extentions.History
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType

internal class ProgressTrackerInteractorSubscribeOnNewBookClosure(
    private val interactor: ProgressTrackerInteractor,
) : FlowCollector<History<BookPlayerX?>> {
    override suspend fun emit(value: History<BookPlayerX?>) {

        // Wait until the player data becomes valid, pausing between attempts
        while (value.current != null && !(interactor.playerXDataRepository.getCurrentDataPlayer()?.isValid == true)) {
            // There is no upper bound, so handling of this emission suspends until the data turns
            // valid.
            delay(50L)
        }

        if (value.current == null) {
            interactor.progressTracker.setBookInfo(ReadReportOwnerShipType.IS_UNKNOWN, 0L, false, false, 0)
            interactor.progressTracker.setStartListeningPosition(-1)
        } else {
            interactor.onBookChanged(value)
        }
    }
}
