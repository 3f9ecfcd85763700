/*
 * Debug screen logic that writes a batch of 60 made-up read reports for one of five fixed book
 * ids. Text typed by the user goes through insertBookId into the shared state flow.
 * createAndSafeReports then checks the parsed id against bookIds and, on the IO dispatcher, hands
 * off to the matching generator. That generator awaits saveReadReportUseCase once per report. A
 * snackbar message is posted only when the whole batch ends normally, so insertBookId has to be
 * called first or the run is rejected.
 */
package ru.calvovel.android.customdebug.bigreport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportDomain
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType
import ru.calvovel.android.readreport.usecase.SaveReadReportUseCase
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper

class CreateBigReadReportsViewModel(
    private val saveReadReportUseCase: SaveReadReportUseCase,
    internal val readReportSyncHelper: ReadReportSyncHelper,
    private val timeUtils: TimeUtils,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    /**
     * Starts with no book id and no error, so calling createAndSafeReports before insertBookId
     * only sets isError.
     */
    private val _uiState = MutableStateFlow(
        CreateBigReportUiState(null, false)
    )
    /**
     * Read-only view for the UI; every write goes through _uiState inside this class.
     */
    val uiState: StateFlow<CreateBigReportUiState> = _uiState.asStateFlow()

    // Only these books support generating a big batch of read reports
    private val bookIds = listOf(
        66259078L,
        66983832L,
        71649523L,
        72238555L,
        72506758L
    )

    /**
     * Checks the current state, then runs a single generator chosen by the id.
     */
    fun createAndSafeReports() {
        val bookId = uiState.value.bookId
        // Either a null id (no input yet, or unparsable text) or an id outside bookIds only raises
        // the error flag and starts no work; for example 12345 sets isError = true.
        if (bookId == null || !bookIds.contains(bookId)) {
            _uiState.value = uiState.value.copy(isError = true)
            return
        }
        // The job belongs to viewModelScope, so clearing the ViewModel cancels it and the
        // completion handler then gets a non-null cause.
        viewModelScope.launch(
            coroutineDispatcherProvider.io()
        ) {
            // Each id fixes the art type and draft flag: PDF_WEBTOON, FB3 draft, AUDIO draft,
            // AUDIO and FB3, in that order.
            when (bookId) {
                66259078L -> createPdfReport()
                66983832L -> createTextDraftReport()
                71649523L -> createAudioDraftReport()
                72238555L -> createAudioReport()
                72506758L -> createTextReport()
                else -> _uiState.value = uiState.value.copy(isError = true)
            }
        }.invokeOnCompletion { cause ->
            if (cause != null) return@invokeOnCompletion
            // Reached only after a run with no exception and no cancellation. The completion
            // handler is not a suspend context, so the message is sent from a fresh coroutine.
            viewModelScope.launch(
                coroutineDispatcherProvider.io()
            ) {
                snackbarDependencyProvider
                    .showMessage("Отчет успешно добавлен")
            }
        }
    }

    /**
     * "72238555" parses to 72238555L, while "" or "abc" give null; any earlier error is cleared so
     * the user can retry.
     */
    fun insertBookId(bookId: String) {
        val newState = uiState.value.copy(
            bookId = bookId.toLongOrNull(),
            isError = false
        )
        _uiState.value = newState
    }

    // Each of the following saves 60 reports with promille 1..60
    private suspend fun createAudioDraftReport() {
        // chapterIndex steps with the offset: offsets 1..15 get 1, 16..30 get 2 and 31..60 get
        // 3, so 15, 15 and 30 reports.
        repeat(60) { i ->
            val bookReadReport = ReadReportDomain(
                bookId = 71649523,
                consumptionQuantity = 1850,
                promille = i + 1,
                artType = ReadReportArtType.AUDIO,
                eventsCount = 0,
                ownershipType = ReadReportOwnerShipType.IS_MINE,
                readAt = timeUtils.getCurrentTime(),
                isDraft = true,
                chapterIndex = if (i + 1 <= 15) 1
                else if (i + 1 <= 30) 2
                else 3
            )
            // Each save is awaited before the next iteration, so an exception here skips the rest
            // of the batch and fails the job, which also suppresses the snackbar.
            saveReadReportUseCase(bookReadReport)
        }
    }

    /**
     * Reports for books that are not drafts carry a null chapterIndex.
     */
    private suspend fun createAudioReport() {
        // promille goes from 1 when i = 0 to 60 when i = 59. readAt is read again for each report,
        // so timestamps can differ across the batch.
        repeat(60) { i ->
            val bookReadReport = ReadReportDomain(
                bookId = 72238555,
                consumptionQuantity = 1850,
                promille = i + 1,
                artType = ReadReportArtType.AUDIO,
                eventsCount = 0,
                ownershipType = ReadReportOwnerShipType.IS_MINE,
                readAt = timeUtils.getCurrentTime(),
                isDraft = false,
                chapterIndex = null
            )
            saveReadReportUseCase(bookReadReport)
        }
    }

    /**
     * Same shape as the audio batch, but with PDF_WEBTOON reports that are not drafts.
     */
    private suspend fun createPdfReport() {
        repeat(60) { i ->
            val bookReadReport = ReadReportDomain(
                bookId = 66259078,
                consumptionQuantity = 1850,
                promille = i + 1,
                artType = ReadReportArtType.PDF_WEBTOON,
                eventsCount = 0,
                ownershipType = ReadReportOwnerShipType.IS_MINE,
                readAt = timeUtils.getCurrentTime(),
                isDraft = false,
                chapterIndex = null
            )
            saveReadReportUseCase(bookReadReport)
        }
    }

    /**
     * FB3 drafts that use the same three-chapter split as the audio drafts.
     */
    private suspend fun createTextDraftReport() {
        repeat(60) { i ->
            val bookReadReport = ReadReportDomain(
                bookId = 66983832,
                consumptionQuantity = 1850,
                promille = i + 1,
                artType = ReadReportArtType.FB3,
                eventsCount = 0,
                ownershipType = ReadReportOwnerShipType.IS_MINE,
                readAt = timeUtils.getCurrentTime(),
                isDraft = true,
                chapterIndex = if (i + 1 <= 15) 1
                else if (i + 1 <= 30) 2
                else 3
            )
            saveReadReportUseCase(bookReadReport)
        }
    }

    /**
     * FB3 reports that are not drafts, with no chapter index.
     */
    private suspend fun createTextReport() {
        repeat(60) { i ->
            val bookReadReport = ReadReportDomain(
                bookId = 72506758,
                consumptionQuantity = 1850,
                promille = i + 1,
                artType = ReadReportArtType.FB3,
                eventsCount = 0,
                ownershipType = ReadReportOwnerShipType.IS_MINE,
                readAt = timeUtils.getCurrentTime(),
                isDraft = false,
                chapterIndex = null
            )
            saveReadReportUseCase(bookReadReport)
        }
    }

    companion object
}
