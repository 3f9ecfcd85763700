/*
 * Removes stored reports by id in batches, passing each batch to the implementation's local data
 * source and sending any database error to its handler.
 */
package ru.calvovel.android.readreport.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Разбиваем массив на части по 50 идентификаторов
 */
internal class ReadReportRepositoryImplRemoveReportByIdClosure2(
    private val impl: ReadReportRepositoryImpl,
    private val reportsIds: List<Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, 120 ids give batches of 50, 50 and 20, and an empty list makes no calls; an
        // error ends only the current batch, and the next batch is still tried.
        reportsIds
            .chunked(50)
            .forEach { sublist ->
                impl.readReportLocalDataSource.removeReportsByListIds(sublist)
                    .mapLeft { exception ->
                        return@forEach impl.handleDbError(exception)
                    }
            }
    }
}
