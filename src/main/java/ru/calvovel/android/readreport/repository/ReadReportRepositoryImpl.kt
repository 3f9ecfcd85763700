/*
 * Keeps reading reports in a local database, folds the raw ones into aggregates and sends those
 * aggregates to a remote service. Writes go through the local data source on the IO dispatcher
 * under NonCancellable, and each Left from the database is reported as a non-fatal and logged.
 * aggregateReports reads the raw reports of one art type that are not yet aggregated and drops the
 * expired ones. It merges the rest per book and group key, splits large totals, and stores each
 * aggregate with its source ids linked by a new uuid. sendAggregateReports then drains the stored
 * aggregates batch by batch under a mutex, deleting each batch once the server accepts or rejects
 * it.
 */
package ru.calvovel.android.readreport.repository

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.firstLeftOrRightList
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.readreport.convertor.mapArtTypeToEntity
import ru.calvovel.android.readreport.convertor.mapDomainArtTypeToAggregateArtType
import ru.calvovel.android.readreport.convertor.mapOwnerShipToAggregateOwnerShip
import ru.calvovel.android.readreport.convertor.mapToDbEntity
import ru.calvovel.android.readreport.convertor.mapToDomain
import ru.calvovel.android.readreport.datasource.AggregatedReportWithOriginalIds
import ru.calvovel.android.readreport.datasource.ReadReportLocalDataSource
import ru.calvovel.android.readreport.datasource.ReadReportRemoteDataSource
import ru.calvovel.android.readreport.model.AggregateReadReportException
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportDbException
import ru.calvovel.android.readreport.model.ReadReportDomain
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType
import ru.calvovel.android.readreport.model.ReadReportRemoteException
import ru.calvovel.android.readreport.usecase.GetReadReportStoragePeriodUseCase
import ru.calvovel.android.readreport.usecase.IsChapterStatisticsEnabledUseCase
import app.di.typed

/**
 * Implements ReadReportRepository. Its only mutable state is the mutex; all report data lives
 * behind the two data sources.
 */
class ReadReportRepositoryImpl constructor(
    internal val readReportLocalDataSource: ReadReportLocalDataSource,
    private val readReportRemoteDataSource: ReadReportRemoteDataSource,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val timeUtils: TimeUtils,
    private val isChapterStatisticsEnabledUseCase: IsChapterStatisticsEnabledUseCase,
    private val getReadReportStoragePeriodUseCase: GetReadReportStoragePeriodUseCase,
) : ReadReportRepository {

    /**
     * Serializes sendAggregateReports, so two callers never fetch and send the same batch at once.
     * A second caller suspends until the first loop ends. aggregateReports does not take this
     * lock.
     */
    private val mutex = Mutex()

    /**
     * Maps each database exception subtype to a fixed type label and passes its message on to
     * reportDbError, which both sends a non-fatal and logs.
     */
    internal fun handleDbError(e: ReadReportDbException) {
        when (e) {
            is ReadReportDbException.IODbException -> reportDbError("IOException", e.msg)
            is ReadReportDbException.UnknownDbException -> reportDbError("UnknownException", e.msg)
            is ReadReportDbException.SqlDbException -> reportDbError("SqlException", e.msg)
        }
    }

    override suspend fun saveReports(reports: List<ReadReportDomain>) {
        // NonCancellable lets the insert run to its end even if the calling coroutine is cancelled
        // meanwhile.
        withContext(coroutineDispatcherProvider.io() + NonCancellable) {
            val entities = reports.map { report -> report.mapToDbEntity() }
            // A failed insert is reported and then dropped. The caller gets no result, and the
            // reports are not retried here.
            readReportLocalDataSource.insertReports(entities).also { result ->
                if (result is Either.Left) handleDbError(result.value)
            }
        }
    }

    override suspend fun saveReport(readReportDomain: ReadReportDomain) {
        withContext(coroutineDispatcherProvider.io() + NonCancellable) {
            val readReportDbEntity = readReportDomain.mapToDbEntity()
            readReportLocalDataSource.insertReport(readReportDbEntity).also { result ->
                if (result is Either.Left) handleDbError(result.value)
            }
        }
    }

    override suspend fun removeReports() {
        withContext(coroutineDispatcherProvider.io() + NonCancellable) {
            // Raw reports are cleared first and aggregates second. The second clear runs even if
            // the first fails, and each failure is reported on its own.
            readReportLocalDataSource.clearReports().also { result ->
                if (result is Either.Left) handleDbError(result.value)
            }
            readReportLocalDataSource.clearAggregatedReports().also { result ->
                if (result is Either.Left) handleDbError(result.value)
            }
        }
    }

    @OptIn(ExperimentalUuidApi::class)
    override suspend fun aggregateReports(
        artType: ReadReportArtType,
    ): Either<ReadReportDbException, Unit> {
        // A database error returns at once, with nothing aggregated or deleted. Otherwise the
        // entities become domain models for grouping.
        val reports = when (
            val reportsResult = readReportLocalDataSource
                .getNotAggregatedReadReportDbEntityByArtType(mapArtTypeToEntity(artType))
        ) {
            is Either.Left -> return Either.Left(reportsResult.value)
            is Either.Right -> reportsResult.value.map { it.mapToDomain() }
        }

        if (reports.isEmpty()) return Either.Right(Unit)

        // Reports read before now minus the storage period are deleted here and left out of every
        // aggregate.
        val preparedReports = removeOldReadReports(reports)

        if (preparedReports.isEmpty()) return Either.Right(Unit)

        // Reports are grouped per book. Within each book, reports with events and reports without
        // events are merged separately, so one book can yield both kinds of aggregate for the same
        // key.
        val aggregatedWithOriginals = preparedReports
            .groupBy { it.bookId }
            .flatMap { (bookId, reportsByBookId) ->
                val readReportsWithEvents = reportsByBookId
                    .filter { it.eventsCount > 0 }
                // Each group becomes one aggregate with id -1, summed events, the highest promille
                // and the latest readAt. It takes art and ownership type from its first report.
                // Its consumptionQuantity is 0, so these aggregates are never split below.
                // Example: events 3 and 5 with promille 400 and 650 give eventsCount 8 and
                // promille 650.
                val aggregatedReadReportsWithEvents = readReportsWithEvents
                    .groupBy { it.toGroupKey() }
                    .mapNotNull { (groupKey, index) ->
                        val maxPercent = index.maxOf { it.promille }
                        val sumEventsCount = index.sumOf { it.eventsCount }
                        val maxTime = index.maxOf { it.readAt }
                        // isDraft follows from the chapterIndex in the key. A report keeps its
                        // chapter only while chapter statistics are enabled; otherwise the
                        // aggregate has no chapter and is not a draft.
                        val chapterIndex = groupKey.chapterIndex
                        index.firstOrNull()?.let {
                            AggregatedReportWithOriginalIds(
                                report = ReadReportDomain(
                                    id = -1L,
                                    bookId = bookId,
                                    eventsCount = sumEventsCount,
                                    promille = maxPercent,
                                    artType = it.artType,
                                    consumptionQuantity = 0L,
                                    ownershipType = it.ownershipType,
                                    readAt = maxTime,
                                    isDraft = chapterIndex != null,
                                    chapterIndex = chapterIndex
                                ),
                                originalIds = index.map { report -> report.id }
                            )
                        }
                    }

                val readReportsWithOutEvents = reportsByBookId
                    .filter { it.eventsCount == 0L }
                // Reports without events sum consumptionQuantity instead, and eventsCount stays 0.
                // Example: 60_000 and 70_000 give 130_000, which the split below turns into parts
                // of 100_000 and 30_000.
                val aggregateReadReportsWithOutEvents = readReportsWithOutEvents
                    .groupBy { it.toGroupKey() }
                    .mapNotNull { (groupKey, index) ->
                        val maxPercent = index.maxOf { it.promille }
                        val sumQuantity = index.sumOf { it.consumptionQuantity }
                        val maxTime = index.maxOf { it.readAt }
                        val chapterIndex = groupKey.chapterIndex
                        index.firstOrNull()?.let {
                            AggregatedReportWithOriginalIds(
                                report = ReadReportDomain(
                                    id = -1L,
                                    bookId = bookId,
                                    eventsCount = 0L,
                                    promille = maxPercent,
                                    artType = it.artType,
                                    consumptionQuantity = sumQuantity,
                                    ownershipType = it.ownershipType,
                                    readAt = maxTime,
                                    isDraft = chapterIndex != null,
                                    chapterIndex = chapterIndex
                                ),
                                originalIds = index.map { report -> report.id }
                            )
                        }
                    }

                val aggregateReports = aggregatedReadReportsWithEvents + aggregateReadReportsWithOutEvents
                // The clock is read once per book, so all aggregates of one book are normalized
                // against the same instant.
                val currentTime = timeUtils.currentTime
                val weekMs = 7 * 24 * 60 * 60 * 1000L

                // Нормализуем время в каждом отчете (readAt > currentTime+weekMs -> currentTime)
                // Для каждого агрегированного отчета, если его consumptionQuantity > 100_000,
                // разбиваем его на несколько отчетов:
                // - fullCount отчетов с consumptionQuantity = 100_000;
                // - финальный отчет с остатком consumptionQuantity (если остаток > 0).
                // Поле promille сохраняется в каждом созданном отчете без изменений.
                aggregateReports.flatMap { aggregatedWithOriginals ->
                    val aggregate = aggregatedWithOriginals.report
                    // Only a readAt more than seven days (604_800_000 ms) ahead of now is pulled
                    // back to now. Past values and values within that week pass unchanged.
                    val normalizedReadAt = if (aggregate.readAt > currentTime + weekMs) {
                        currentTime
                    } else {
                        aggregate.readAt
                    }

                    // A quantity of exactly 100_000 stays one report. Example: 250_000 gives
                    // fullCount 2 and remainder 50_000, so totalCount 3 with parts of 100_000,
                    // 100_000 and 50_000. 300_000 gives three full parts and no remainder part.
                    if (aggregate.consumptionQuantity > 100_000) {
                        val fullCount = (aggregate.consumptionQuantity / 100_000).toInt()
                        val remainder = aggregate.consumptionQuantity % 100_000
                        val totalCount = fullCount + if (remainder > 0) 1 else 0

                        // Распределяем исходные события между созданными отчетами.
                        val events = aggregatedWithOriginals.originalIds

                        // Original ids are shared out evenly by count into exactly totalCount parts,
                        // each id in one part. Example: 7 ids over 3 parts gives [3, 2, 2]. Chunk
                        // boundaries follow the id count, not consumptionQuantity.
                        val eventsPerPart = events.size / totalCount
                        // A part whose start and end coincide gets no ids. With 2 ids over 3
                        // parts, the parts are [0,1), [1,2) and the empty [2,2).
                        val chunks = List(totalCount) { part ->
                            events.subList(
                                part * eventsPerPart + minOf(part, events.size % totalCount),
                                (part + 1) * eventsPerPart + minOf(part + 1, events.size % totalCount)
                            )
                        }

                        // Формируем результирующие отчеты:
                        val partsList = mutableListOf<AggregatedReportWithOriginalIds>()

                        // Полные части (по 100k)
                        for (i in 0 until fullCount) {
                            val originalIds = if (i < chunks.size) chunks[i] else emptyList()
                            // Each full part copies the aggregate, so book, events, ownership,
                            // chapter and promille are the same in every part. Only quantity and
                            // readAt are set.
                            val newReport = aggregate.copy(
                                consumptionQuantity = 100_000L,
                                promille = aggregate.promille,
                                readAt = normalizedReadAt
                            )
                            partsList.add(
                                AggregatedReportWithOriginalIds(
                                    report = newReport,
                                    originalIds = originalIds
                                )
                            )
                        }

                        // Остаток (если есть)
                        if (remainder > 0) {
                            // The remainder part takes the last chunk, which no full part takes.
                            // With fewer ids than parts that chunk may be empty.
                            val originalIds = chunks.lastOrNull() ?: emptyList()
                            val remainderReport = aggregate.copy(
                                consumptionQuantity = remainder,
                                promille = aggregate.promille,
                                readAt = normalizedReadAt
                            )
                            partsList.add(
                                AggregatedReportWithOriginalIds(
                                    report = remainderReport,
                                    originalIds = originalIds
                                )
                            )
                        }

                        partsList
                    } else {
                        // nothing to split — возвращаем нормализованный отчет в списке
                        listOf(
                            AggregatedReportWithOriginalIds(
                                report = aggregate.copy(readAt = normalizedReadAt),
                                originalIds = aggregatedWithOriginals.originalIds
                            )
                        )
                    }

                }

            }

        // Each aggregate gets a fresh random uuid. It is used both as the aggregate's key and as
        // the parentUuid written onto its original reports, which links them to it. The loop goes
        // on after a failed insert, so other aggregates may be stored while one is not.
        val results = aggregatedWithOriginals.map { aggregatedWithOriginal ->
            val uuid = Uuid.random().toString()
            val aggregateEntity = ReadReportDbAggregateEntity(
                uuid = uuid,
                bookId = aggregatedWithOriginal.report.bookId,
                consumptionQuantity = aggregatedWithOriginal.report.consumptionQuantity,
                eventsCount = aggregatedWithOriginal.report.eventsCount,
                promille = aggregatedWithOriginal.report.promille,
                artType = mapDomainArtTypeToAggregateArtType(aggregatedWithOriginal.report.artType),
                ownershipType = mapOwnerShipToAggregateOwnerShip(aggregatedWithOriginal.report.ownershipType),
                readAt = aggregatedWithOriginal.report.readAt,
                isDraft = aggregatedWithOriginal.report.isDraft,
                chapterIndex = aggregatedWithOriginal.report.chapterIndex,
            )

            // The aggregate insert and the parent uuid update are one data source call. Its Left
            // is reported here and also kept in results.
            readReportLocalDataSource.insertAggregateReadReportsAndUpdateParentUuid(
                aggregateReport = aggregateEntity,
                reportIds = aggregatedWithOriginal.originalIds,
                parentUuid = uuid
            ).also { result ->
                if (result is Either.Left) handleDbError(result.value)
            }
        }

        // A Left among the results becomes the method's result; otherwise the result is Unit.
        // Expired reports already deleted stay deleted either way.
        return when (val result = results.firstLeftOrRightList()) {
            is Either.Left -> Either.Left(result.value)
            is Either.Right -> Either.Right(Unit)
        }
    }

    /**
     * Runs the whole send loop for one art type while holding the mutex, and returns the loop's
     * result.
     */
    override suspend fun sendAggregateReports(artType: ReadReportArtType) =
        mutex.withLock {
            sendAggregateReportsRecursive(artType)
        }

    internal suspend fun removeReportById(ids: List<Long>) {
        // NonCancellable keeps the deletion of expired reports running even if the aggregating
        // coroutine is cancelled.
        withContext(NonCancellable, ReadReportRepositoryImplRemoveReportByIdClosure2(this, ids))
    }

    private suspend fun removeOldReadReports(reports: List<ReadReportDomain>): List<ReadReportDomain> {
        val now = timeUtils.currentTime
        // The storage period is taken as days. Example: 730 days gives a cutoff 63_072_000_000 ms
        // before now. Only a readAt strictly below the cutoff is removed; a readAt equal to it is
        // kept.
        val calendarTwoYearsAgo = now - (getReadReportStoragePeriodUseCase() * 86_400_000L)
        val (reportsToRemove, reportsToKeep) = reports.partition { it.readAt < calendarTwoYearsAgo }

        if (reportsToRemove.isNotEmpty()) {
            val ids = reportsToRemove.map { it.id }
            removeReportById(ids)
        }
        return if (reportsToKeep.isEmpty()) {
            emptyList()
        } else {
            reportsToKeep
        }
    }

    /**
     * Chooses the remote sender for the art type. The when is an expression without else, so every
     * art type has its own branch, and all branches share the same batch loop below.
     */
    internal suspend fun sendAggregateReportsRecursive(
        artType: ReadReportArtType,
    ): Either<AggregateReadReportException, Unit> = when (artType) {
        ReadReportArtType.FB3 ->
            sendAggregateReports(
                artType = artType,
                sendReportUseCase = ReadReportRepositoryImplSendAggregateReportsRecursiveClosure2(readReportRemoteDataSource).typed()
            )
        ReadReportArtType.AUDIO ->
            sendAggregateReports(
                artType = artType,
                sendReportUseCase = ReadReportRepositoryImplSendAggregateReportsRecursiveClosure3(readReportRemoteDataSource).typed()
            )
        ReadReportArtType.PDF_WEBTOON ->
            sendAggregateReports(
                artType = artType,
                sendReportUseCase = ReadReportRepositoryImplSendAggregateReportsRecursiveClosure4(readReportRemoteDataSource).typed()
            )
    }

    /**
     * Sends one batch per call. After a successful send and delete it calls itself again, until
     * the store returns an empty batch or a step fails.
     */
    private suspend fun sendAggregateReports(
        artType: ReadReportArtType,
        sendReportUseCase: suspend (aggregatedReports: List<ReadReportDbAggregateEntity>) -> Either<ReadReportRemoteException, Unit>,
    ): Either<AggregateReadReportException, Unit> {
        // A read failure ends the loop with DbError; it is not sent as a non-fatal.
        val reportsRecursive = when (
            val reportsResult = readReportLocalDataSource
                .getFirstAggregateReportsByArtType(mapArtTypeToEntity(artType))
        ) {
            is Either.Left -> return Either.Left(AggregateReadReportException.DbError)
            is Either.Right -> reportsResult.value
        }
        if (reportsRecursive.isEmpty()) {
            logger.i("Aggregated read reports $artType is empty nothing to send")
            return Either.Right(Unit)
        }
        // The uuids are taken before sending, so the same batch can be deleted with its child
        // reports afterwards.
        val reportsUuids = reportsRecursive.map { it.uuid }
        when (val result = sendReportUseCase(reportsRecursive)) {
            is Either.Left -> when (val exception = result.value) {
                // The loop stops with RemoteException here even if deleting the rejected batch
                // fails.
                ReadReportRemoteException.FoundationException.BadRequestException,
                ReadReportRemoteException.FoundationException.ConflictException -> {
                    // remove invalid aggregated report with error and its reports.
                    // Data not sent
                    logger.e(
                        "Syncing $artType aggregated reports finished with $exception. " +
                                "Delete invalid reports"
                    )
                    readReportLocalDataSource.deleteAggregateReportsWithChildren(reportsUuids).also { deleteResult ->
                        if (deleteResult is Either.Left) handleDbError(deleteResult.value)
                    }
                    return Either.Left(AggregateReadReportException.RemoteException)
                }

                // Returning here also leaves every later batch stored until the next call.
                ReadReportRemoteException.NetworkException,
                is ReadReportRemoteException.UnknownException -> {
                    // error on the remote side. We should keep all report in database and try to
                    // send it next time
                    logger.e(
                        "Syncing $artType aggregated reports failed with $exception. " +
                                "Retry queued"
                    )
                    return Either.Left(AggregateReadReportException.RemoteExceptionNeedRetry)
                }
            }

            is Either.Right -> {
                // remove aggregated report and its reports. Data sent
                val deleteResult = readReportLocalDataSource.deleteAggregateReportsWithChildren(reportsUuids)
                // Returning on a failed delete matters: the batch would still be stored, and the
                // recursive call would fetch and send it again.
                if (deleteResult is Either.Left) {
                    handleDbError(deleteResult.value)
                    return Either.Left(AggregateReadReportException.DbError)
                }
            }
        }
        // Each successful batch adds one nested call, so the call depth grows with the number of
        // batches.
        return sendAggregateReports(artType, sendReportUseCase)
    }

    private fun reportDbError(
        type: String,
        msg: String?,
    ) {
        // msg.toString() turns a null message into the text "null", so the non-fatal always
        // carries a string.
        sendNonFatalUseCase(
            NonFatal.ReadReportDataBaseError(
                msg.toString(),
                type
            )
        )
        logger.e("Db error with type: $type and msg: $msg")
    }

    /**
     * Key for merging the reports of one book. Trial fragments never merge with other ownership
     * types, and with chapter statistics on, each chapter merges separately.
     */
    private data class ReportStatisticGroupKey(
        val isTrial: Boolean,
        val chapterIndex: Int?,
    )

    /**
     * chapterIndex is dropped to null while chapter statistics are disabled, so all chapters of a
     * book then fall into one group per trial flag. The use case is called once per report during
     * grouping.
     */
    private fun ReadReportDomain.toGroupKey() = ReportStatisticGroupKey(
        isTrial = this.ownershipType == ReadReportOwnerShipType.IS_FRAGMENT,
        chapterIndex = this.chapterIndex?.takeIf { isChapterStatisticsEnabledUseCase() },
    )
}
