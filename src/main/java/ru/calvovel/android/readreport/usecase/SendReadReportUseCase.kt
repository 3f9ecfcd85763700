/*
 * Sends every locally stored read report of one art type to the server on the IO dispatcher, then
 * prunes local storage based on the outcome. Reports are read once, and only that snapshot's ids
 * are removed afterwards, so reports stored during the send stay for a later run. Success and
 * permanent rejections drop the batch. Network, catalit and unknown errors keep it, and the error
 * is still returned to the caller.
 */
package ru.calvovel.android.readreport.usecase

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportRemoteException
import ru.calvovel.android.readreport.repository.ReadReportRepository

class SendReadReportUseCase(
    private val readReportRepository: ReadReportRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(artType: ReadReportArtType): Either<ReadReportRemoteException, Unit> = withContext(coroutineDispatcherProvider.io()) {
        val currentEvents = readReportRepository.getAllReportsByArtType(artType)
        val result = readReportRepository.sendReports(currentEvents, artType)
        return@withContext when (result) {
            is Either.Left -> {
                // The trailing cast makes this when an expression, so the compiler requires every
                // exception subtype to be listed. A new subtype will not compile until it is
                // placed in a branch.
                when (result.value) {
                    ReadReportRemoteException.FoundationException.BadRequestException,
                    ReadReportRemoteException.FoundationException.ConflictException -> {
                        // The server rejected these reports for good, so they are dropped locally
                        readReportRepository.removeReportById(currentEvents.map { it.id })
                    }
                    // Transient failures leave the reports stored so they can be resent.
                    ReadReportRemoteException.NetworkException,
                    is ReadReportRemoteException.CatalitException,
                    is ReadReportRemoteException.UnknownException -> {}
                } as Any
                Either.Left(result.value)
            }
            is Either.Right -> {
                // Removal happens only after a confirmed send, so a crash before this line resends
                // the batch rather than losing it.
                readReportRepository.removeReportById(currentEvents.map { it.id })
                Either.Right(Unit)
            }
        }
    }
}
