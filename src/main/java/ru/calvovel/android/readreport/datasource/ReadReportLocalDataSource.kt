/*
 * Wraps read-report database calls so that failures come back as values instead of thrown
 * exceptions. Each suspend method forwards its arguments to one call on either the plain-report
 * DAO or the aggregate-report DAO, and returns Either.Right on success. A thrown exception is
 * caught and mapped to a ReadReportDbException subtype carrying the original message, then
 * returned as Either.Left. The class holds no state beyond the two DAOs and does not order or
 * combine calls itself. Callers decide, for instance, when to read non-aggregated reports, store
 * an aggregate and delete the source rows.
 */
package ru.calvovel.android.readreport.datasource

import java.io.IOException
import java.sql.SQLException

import ru.calvovel.android.core.db.room.readreport.AggregateReadReportDao
import ru.calvovel.android.core.db.room.readreport.ReadReportDao
import ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity
import ru.calvovel.android.core.models.room.ReadReportDbEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.readreport.model.ReadReportDbException

/**
 * Individual reports go through readReadReportDao, while aggregates, their parent-UUID links and
 * their deletion with children go through aggregateReadReportDao.
 */
class ReadReportLocalDataSource constructor(
    private val readReadReportDao: ReadReportDao,
    private val aggregateReadReportDao: AggregateReadReportDao
) {
    suspend fun insertReport(readReportDbEntity: ReadReportDbEntity): Either<ReadReportDbException, Unit> {
        return try {
            readReadReportDao.insertReport(readReportDbEntity)
            // Reached only when the DAO call returns without throwing, so Right(Unit) means the
            // insert call completed.
            Either.Right(Unit)
        } catch (exception: SQLException) {
            // Catch clauses are tried in order, so SQLException and IOException must stay above
            // the general Exception clause, or every failure would become UnknownDbException. The
            // message is nullable and is passed on as is.
            Either.Left(ReadReportDbException.SqlDbException(exception.message))
        } catch (exception: IOException) {
            Either.Left(ReadReportDbException.IODbException(exception.message))
        } catch (exception: Exception) {
            Either.Left(ReadReportDbException.UnknownDbException(exception.message))
        }
    }

    suspend fun insertReports(reports: List<ReadReportDbEntity>): Either<ReadReportDbException, Unit> {
        return try {
            // toMutableList builds a new list, so the DAO receives a copy rather than the caller's
            // list.
            readReadReportDao.insertReports(reports.toMutableList())
            Either.Right(Unit)
        } catch (exception: SQLException) {
            Either.Left(ReadReportDbException.SqlDbException(exception.message))
        } catch (exception: IOException) {
            Either.Left(ReadReportDbException.IODbException(exception.message))
        } catch (exception: Exception) {
            Either.Left(ReadReportDbException.UnknownDbException(exception.message))
        }
    }

    suspend fun getNotAggregatedReadReportDbEntityByArtType(artType: Int)
    : Either<ReadReportDbException, List<ReadReportDbEntity>> {
        return try {
            // An empty query result is still Right with an empty list, so Left only means that the
            // query threw.
            Either.Right(readReadReportDao.getNotAggregatedReadReportDbEntityByArtType(artType))
        } catch (exception: SQLException) {
            Either.Left(ReadReportDbException.SqlDbException(exception.message))
        } catch (exception: IOException) {
            Either.Left(ReadReportDbException.IODbException(exception.message))
        } catch (exception: Exception) {
            Either.Left(ReadReportDbException.UnknownDbException(exception.message))
        }
    }

    suspend fun getFirstAggregateReportsByArtType(artType: Int)
    : Either<ReadReportDbException, List<ReadReportDbAggregateEntity>> {
        return try {
            // Same mapping as the plain-report query, but run against the aggregate DAO.
            Either.Right(aggregateReadReportDao.getFirstAggregateReadReportsByArtType(artType))
        } catch (exception: SQLException) {
            Either.Left(ReadReportDbException.SqlDbException(exception.message))
        } catch (exception: IOException) {
            Either.Left(ReadReportDbException.IODbException(exception.message))
        } catch (exception: Exception) {
            Either.Left(ReadReportDbException.UnknownDbException(exception.message))
        }
    }

    suspend fun removeReportsByListIds(reportsIds: List<Long>): Either<ReadReportDbException, Unit> {
        return try {
            // An empty id list is still forwarded to the DAO rather than short-circuited here.
            readReadReportDao.deleteReportsByListIds(reportsIds.toMutableList())
            Either.Right(Unit)
        } catch (exception: SQLException) {
            Either.Left(ReadReportDbException.SqlDbException(exception.message))
        } catch (exception: IOException) {
            Either.Left(ReadReportDbException.IODbException(exception.message))
        } catch (exception: Exception) {
            Either.Left(ReadReportDbException.UnknownDbException(exception.message))
        }
    }

    suspend fun insertAggregateReadReportsAndUpdateParentUuid(aggregateReport: ReadReportDbAggregateEntity,
                                                              reportIds: List<Long>,
                                                              parentUuid: String): Either<ReadReportDbException, Unit> {
        return try {
            // Inserting the aggregate and updating the parent UUID are one DAO call, so this layer
            // reports a single outcome for both and cannot tell which step failed.
            aggregateReadReportDao.insertAggregateReportsAndUpdateParentUuid(aggregateReport,
                reportIds,
                parentUuid)
            Either.Right(Unit)
        } catch (exception: SQLException) {
            Either.Left(ReadReportDbException.SqlDbException(exception.message))
        } catch (exception: IOException) {
            Either.Left(ReadReportDbException.IODbException(exception.message))
        } catch (exception: Exception) {
            Either.Left(ReadReportDbException.UnknownDbException(exception.message))
        }
    }

    suspend fun deleteAggregateReportsWithChildren(listUuid: List<String>): Either<ReadReportDbException, Unit> {
        return try {
            // Unlike the other list-taking methods, listUuid is passed on without copying.
            aggregateReadReportDao.deleteAggregateReportsWithChildren(listUuid)
            Either.Right(Unit)
        } catch (exception: SQLException) {
            Either.Left(ReadReportDbException.SqlDbException(exception.message))
        } catch (exception: IOException) {
            Either.Left(ReadReportDbException.IODbException(exception.message))
        } catch (exception: Exception) {
            Either.Left(ReadReportDbException.UnknownDbException(exception.message))
        }
    }

    suspend fun clearReports(): Either<ReadReportDbException, Unit> {
        return try {
            // Clears only through the plain-report DAO, and aggregates are cleared separately by
            // clearAggregatedReports.
            readReadReportDao.clearAll()
            Either.Right(Unit)
        } catch (exception: SQLException) {
            Either.Left(ReadReportDbException.SqlDbException(exception.message))
        } catch (exception: IOException) {
            Either.Left(ReadReportDbException.IODbException(exception.message))
        } catch (exception: Exception) {
            Either.Left(ReadReportDbException.UnknownDbException(exception.message))
        }
    }

    suspend fun clearAggregatedReports(): Either<ReadReportDbException, Unit> {
        return try {
            // Independent of clearReports, so calling only one of the two leaves the other DAO's
            // rows in place.
            aggregateReadReportDao.clearAll()
            Either.Right(Unit)
        } catch (exception: SQLException) {
            Either.Left(ReadReportDbException.SqlDbException(exception.message))
        } catch (exception: IOException) {
            Either.Left(ReadReportDbException.IODbException(exception.message))
        } catch (exception: Exception) {
            Either.Left(ReadReportDbException.UnknownDbException(exception.message))
        }
    }
}
